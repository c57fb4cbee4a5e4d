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
 * half price for a green (new energy) plate. A prepayment can be invoiced.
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
    private int nextId = 7000;

    /** An ongoing road-side order. */
    public static class Order {
        public String id;
        public String user;
        public String berthcode;
        public String carnumber;
        /** The plate's colour code (as PlateHandlers keeps it), the collector, the berth photos taken. */
        public String carplatecolor, collector;
        public final List<String> photos = new ArrayList<>();
        public long intime = System.currentTimeMillis();
        /** Prepaid minutes and the amount paid (yuan). */
        public int prepaidMinutes;
        public BigDecimal paid = BigDecimal.ZERO;
    }

    /** Adds an ongoing order of the user at the berth (setup), in the colour of a plate record of its plate. */
    public synchronized Order park(String user, String berthcode, String carnumber) {
        Order o = new Order();
        o.id = String.valueOf(nextId++);
        o.user = user;
        o.berthcode = berthcode;
        o.carnumber = carnumber;
        for (PlateHandlers.Plate p : server.plates.plates.values())
            if (p.carnumber.equals(carnumber))
                o.carplatecolor = p.carplatecolor;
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
        server.on("prepaymentParkingPay", h::prepay);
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
        BigDecimal price = price(q.get("vehicletype"), q.get("parktime"), null);
        String plate = q.get("carnumber");
        boolean energy = plate != null && plate.length() == 8;
        BigDecimal pay = price(q.get("vehicletype"), q.get("parktime"), plate);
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

    /** The amount for the minutes; half for a green plate. */
    static BigDecimal price(String vehicletype, String minutes, String plate) {
        int halfHours = (Integer.parseInt(minutes) + 29) / 30;
        BigDecimal price = new BigDecimal(RATES["2".equals(vehicletype) ? 2 : 1]).multiply(new BigDecimal(halfHours));
        return plate != null && plate.length() == 8 ? price.divide(new BigDecimal(2), 2, BigDecimal.ROUND_HALF_UP) : price;
    }

    /** Pays prepaid parking from the balance (paytype 1): a new order, or more time (applytype 2). */
    private Map<String, Object> prepay(Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        if (u == null)
            return ParkServer.fail("请先登录");
        if (!berths.containsKey(q.get("berthcode")))
            return ParkServer.fail("泊位号不存在");
        if (!"1".equals(q.get("paytype")))
            return ParkServer.fail("请选择支付方式");
        BigDecimal price = price(q.get("vehicletype"), q.get("applyduration"), q.get("carplate"));
        if (q.get("price") == null || price.compareTo(new BigDecimal(q.get("price"))) != 0)
            return ParkServer.fail("价格已变化，请重新确认");
        long fen = price.movePointRight(2).longValueExact();
        if (u.balanceFen < fen)
            return ParkServer.fail("余额不足，请先充值");
        Order o = null;
        for (Order each : orders.values()) {
            if (each.user.equals(u.id) && each.berthcode.equals(q.get("berthcode")))
                o = each;
        }
        if ("2".equals(q.get("applytype")) != (o != null))
            return ParkServer.fail(o == null ? "没有在停订单" : "该泊位已有在停订单");
        if (o == null)
            o = park(u.id, q.get("berthcode"), q.get("carplate"));
        server.wallet.spend(u, price.toPlainString(), "路内停车 " + o.berthcode);
        server.invoices.addOrder(u, InvoiceHandlers.ROAD, InvoiceHandlers.now(), price.toPlainString(), berths.get(o.berthcode), o.berthcode).carnumber = o.carnumber;
        o.prepaidMinutes += Integer.parseInt(q.get("applyduration"));
        o.paid = o.paid.add(price);
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "支付成功");
        return r;
    }
}
