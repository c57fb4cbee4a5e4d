package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: road-side berths. A berth answers its road, the car types and pay ways on
 * offer and the durations; the price of a duration is the car type's rate a started half hour,
 * half price for a green (new energy) plate.
 */
public final class RoadHandlers {
    /** Yuan a half hour by car type ("1" small, "2" large). */
    static final String[] RATES = {"0", "1.00", "2.00"};

    private final ParkServer server;
    /** Road names by berth code. */
    public final Map<String, String> berths = new LinkedHashMap<>();

    private RoadHandlers(ParkServer server) {
        this.server = server;
    }

    static RoadHandlers register(ParkServer server) {
        RoadHandlers h = new RoadHandlers(server);
        server.on("getBerthNowStatus", h::berthState);
        server.on("prepaidParkTime", h::price);
        return h;
    }

    private static Map<String, Object> choice(String name, String type, boolean checked) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("type", type);
        m.put("checked", checked);
        return m;
    }

    private Map<String, Object> berthState(Map<String, String> q) {
        String road = berths.get(q.get("berthcode"));
        if (road == null)
            return ParkServer.fail("泊位号不存在");
        Map<String, Object> r = ParkServer.ok();
        r.put("berthcode", q.get("berthcode"));
        r.put("sectionname", road);
        r.put("comid", q.get("comid"));
        r.put("allowtime", road + " 可停时段 08:00-20:00");
        r.put("durations", Arrays.asList("30", "60", "120"));
        List<Object> cartypes = new ArrayList<>(Arrays.asList(choice("小型车", "1", true), choice("大型车", "2", false)));
        r.put("cartypes", cartypes);
        r.put("paytypes", Arrays.asList(choice("预付费", "1", true), choice("先停后付", "2", false)));
        return r;
    }

    private Map<String, Object> price(Map<String, String> q) {
        if (!berths.containsKey(q.get("berthcode")))
            return ParkServer.fail("泊位号不存在");
        int type = "2".equals(q.get("vehicletype")) ? 2 : 1;
        int halfHours = (Integer.parseInt(q.get("parktime")) + 29) / 30;
        BigDecimal price = new BigDecimal(RATES[type]).multiply(new BigDecimal(halfHours));
        String plate = q.get("carnumber");
        boolean energy = plate != null && plate.length() == 8;
        BigDecimal pay = energy ? price.divide(new BigDecimal(2), 2, BigDecimal.ROUND_HALF_UP) : price;
        Map<String, Object> r = ParkServer.ok();
        r.put("price", price.toPlainString());
        r.put("actualpay", pay.toPlainString());
        if (energy) {
            r.put("discountrate", "新能源5折");
            r.put("discountprice", pay.subtract(price).toPlainString());
        }
        return r;
    }
}
