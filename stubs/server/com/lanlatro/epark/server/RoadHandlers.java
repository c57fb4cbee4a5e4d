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
    /** Ongoing orders by id. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** An order's berth may be corrected for this long after it starts (ms). */
    public static final long CORRECT_WINDOW = 15 * 60 * 1000;

    /** An ongoing road-side order. */
    public static class Order {
        public String id;
        public String user;
        public String berthcode;
        public String carnumber;
        public long intime = System.currentTimeMillis();
    }

    /** Adds an ongoing order of the user at the berth (setup). */
    public synchronized Order park(String user, String berthcode, String carnumber) {
        Order o = new Order();
        o.id = String.valueOf(7000 + orders.size());
        o.user = user;
        o.berthcode = berthcode;
        o.carnumber = carnumber;
        orders.put(o.id, o);
        return o;
    }

    private RoadHandlers(ParkServer server) {
        this.server = server;
    }

    static RoadHandlers register(ParkServer server) {
        RoadHandlers h = new RoadHandlers(server);
        server.on("getBerthNowStatus", h::berthState);
        server.on("prepaidParkTime", h::price);
        server.on("correctBerthNumber", h::correctBerth);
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

    private Map<String, Object> correctBerth(Map<String, String> q) {
        Order o = orders.get(q.get("orderid"));
        if (o == null || !o.user.equals(q.get("u")) || !o.berthcode.equals(q.get("oldberthcode")))
            return ParkServer.fail("订单不存在");
        if (!berths.containsKey(q.get("newberthcode")))
            return ParkServer.fail("泊位号不存在");
        if (System.currentTimeMillis() - o.intime > CORRECT_WINDOW) {
            Map<String, Object> r = ParkServer.fail("已超过可修改时间，请联系工作人员进行改单处理！");
            r.put("state", 3);
            return r;
        }
        o.berthcode = q.get("newberthcode");
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "泊位号已修改");
        return r;
    }
}
