package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: finished parking orders. A road order ends when the car leaves
 * ({@link #leave}); what its prepayment does not cover stays unpaid and is listed by plate for
 * anyone to pay (pay for another car). Paid road orders and paid lot orders (LotHandlers) are the
 * owner's parking records; orders paid for another car are the payer's substitute orders. A
 * record keeps its order's plate colour, collector and photos, its price, the coupons taken and
 * what was paid, and how.
 */
public final class RecordHandlers {
    /** A finished order. */
    public static class Record {
        public String id, owner, plate, area, berthcode, comid = "200000071", carplatecolor, collector, payway;
        public boolean lot;
        public long intime, outtime, paytime;
        /** The price, the coupons taken off it and what was paid (yuan). */
        public BigDecimal total = BigDecimal.ZERO, coupon = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        /** Who paid the rest for the owner, if someone else did, and how much. */
        public String payer;
        public BigDecimal payerPaid;
        public List<String> photos = new ArrayList<>();

        BigDecimal due() {
            return total.subtract(coupon).subtract(paid).max(BigDecimal.ZERO);
        }
    }

    /** The pay way of a balance payment, as the pay screen names it. */
    static final String BALANCE = "余额支付";
    private final ParkServer server;
    public final List<Record> records = new ArrayList<>();

    private RecordHandlers(ParkServer server) {
        this.server = server;
    }

    static RecordHandlers register(ParkServer server) {
        RecordHandlers h = new RecordHandlers(server);
        server.on("getRoadParkRecords", q -> h.list(q, false));
        server.on("getPloParkRecords", q -> h.list(q, true));
        server.on("getUnpayOrdersByCarPlate", h::unpaid);
        server.on("payOrderUnderway", h::pay);
        server.on("getSubstituteOrders", h::substitute);
        server.on("getPayRecord", h::selfPaid);
        return h;
    }

    // ---- setup used by the tests, and the lot payments ----

    /** The car of the ongoing road order leaves after minutes; the order costs totalYuan in all. */
    public synchronized Record leave(RoadHandlers.Order o, int minutes, String totalYuan) {
        server.road.orders.remove(o.id);
        Record r = new Record();
        r.id = "R" + o.id;
        r.owner = o.user;
        r.plate = o.carnumber;
        r.area = server.road.berths.get(o.berthcode);
        r.berthcode = o.berthcode;
        r.carplatecolor = o.carplatecolor;
        r.collector = o.collector;
        r.photos = o.photos;
        r.intime = o.intime;
        r.outtime = o.intime + minutes * 60000L;
        r.total = new BigDecimal(totalYuan);
        r.paid = o.paid.min(r.total);
        if (r.due().signum() == 0) {
            r.paytime = r.outtime;
            r.payway = BALANCE;
        }
        records.add(r);
        return r;
    }

    /** A lot order paid from the balance, couponFen taken off its price by coupons, becomes a record. */
    public synchronized void lotPaid(LotHandlers.Order o, long couponFen) {
        Record r = new Record();
        r.id = o.id;
        r.owner = o.userId;
        r.plate = o.carnumber;
        r.area = o.ploname;
        r.lot = true;
        r.intime = o.intime;
        r.outtime = r.paytime = System.currentTimeMillis();
        r.total = new BigDecimal(ParkServer.yuan(o.fen));
        r.coupon = new BigDecimal(ParkServer.yuan(Math.min(couponFen, o.fen)));
        r.paid = r.total.subtract(r.coupon);
        r.payway = BALANCE;
        records.add(r);
    }

    // ---- handlers ----

    private static Map<String, Object> row(Record r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderid", r.id);
        m.put("comid", r.comid);
        m.put("mebid", r.owner);
        m.put("parkingarea", r.area);
        m.put("secname", r.area);
        m.put("berthcode", r.berthcode);
        m.put("carplate", r.plate);
        m.put("carplatecolorname", PlateHandlers.colorName(r.carplatecolor));
        m.put("intime", r.intime);
        m.put("billstart", r.intime);
        m.put("outtime", r.outtime);
        m.put("applytime", r.paytime);
        String minutes = String.valueOf((r.outtime - r.intime) / 60000);
        m.put("duration", minutes);
        m.put("billduration", minutes);
        m.put("total", r.total.toPlainString());
        m.put("shouldpay", r.total.toPlainString());
        m.put("couponprice", r.coupon.setScale(2).toPlainString());
        m.put("actualpay", r.paid.toPlainString());
        m.put("paymentwayname", r.payway);
        m.put("photos", ArrearsHandlers.photos(r.photos));
        return m;
    }

    /** The user's paid records of one kind, newest first. */
    private synchronized Map<String, Object> list(Map<String, String> q, boolean lot) {
        if (PayHandlers.user(server, q) == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            if (r.lot == lot && r.owner.equals(q.get("u")) && r.due().signum() == 0)
                rows.add(row(r));
        }
        return PayHandlers.page(rows, q);
    }

    /** The unpaid road orders of a plate, whoever parked it, with what they owe. */
    private synchronized Map<String, Object> unpaid(Map<String, String> q) {
        String plate = q.get("carplate");
        if (plate == null || plate.isEmpty())
            return ParkServer.fail("请输入车牌号");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record r : records) {
            if (!r.lot && r.plate.equalsIgnoreCase(plate) && r.due().signum() > 0) {
                Map<String, Object> m = row(r);
                m.put("total", r.due().toPlainString());
                m.put("shouldpay", r.due().toPlainString());
                rows.add(m);
            }
        }
        Map<String, Object> res = ParkServer.ok();
        res.put("data", rows);
        return res;
    }

    /** The unpaid road order with this id, or null. */
    private Record unpaid(String id) {
        for (Record each : records) {
            if (each.id.equals(id) && !each.lot && each.due().signum() > 0)
                return each;
        }
        return null;
    }

    /** Whether the amount sent is what the order owes. */
    private static boolean owes(Record r, String yuan) {
        return yuan != null && r.due().compareTo(new BigDecimal(yuan)) == 0;
    }

    /** Pays what an order still owes: from the payer's balance (paytype 1), else a third-party order. */
    synchronized Map<String, Object> pay(Map<String, String> q) {
        ParkServer.User u = PayHandlers.user(server, q);
        if (u == null)
            return ParkServer.fail("请先登录");
        Record r = unpaid(q.get("orderid"));
        if (r == null)
            return ParkServer.fail("订单不存在或已支付");
        BigDecimal due = r.due();
        if (!owes(r, q.get("applyprice")))
            return ParkServer.fail("金额已变化，请重新查询");
        if (!"1".equals(q.get("paytype")))
            return PayHandlers.escrow();
        if (!PayHandlers.payFromBalance(server, u, due, "停车缴费 " + r.plate))
            return ParkServer.fail("余额不足，请先充值");
        r.paid = r.paid.add(due);
        r.paytime = System.currentTimeMillis();
        r.payway = BALANCE;
        if ("0".equals(q.get("issubstitute")) && !u.id.equals(r.owner)) {
            r.payer = u.id;
            r.payerPaid = due;
        }
        Map<String, Object> res = ParkServer.ok();
        res.put("msg", "支付成功");
        return res;
    }

    /** A third-party payment (payArrearOrderOnline) of what an unpaid road order owes; it stays unpaid. */
    synchronized Map<String, Object> payOnline(Map<String, String> q) {
        Record r = unpaid(q.get("orderid"));
        if (r == null)
            return ParkServer.fail("欠费订单不存在或已缴清");
        return owes(r, q.get("total_fee")) ? PayHandlers.escrow() : ParkServer.fail("金额已变化，请重新查询");
    }

    /** The user's road orders that he paid himself (self-pay records), newest first. */
    private synchronized Map<String, Object> selfPaid(Map<String, String> q) {
        if (PayHandlers.user(server, q) == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            if (!r.lot && r.owner.equals(q.get("u")) && r.payer == null && r.due().signum() == 0)
                rows.add(row(r));
        }
        return PayHandlers.page(rows, q);
    }

    /** The orders the user paid for other cars, newest payment first. */
    private synchronized Map<String, Object> substitute(Map<String, String> q) {
        if (PayHandlers.user(server, q) == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (q.get("u").equals(records.get(i).payer)) {
                Map<String, Object> m = row(records.get(i));
                m.put("total", records.get(i).payerPaid.toPlainString());
                rows.add(m);
            }
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("applytime"), (Long) a.get("applytime")));
        Map<String, Object> res = ParkServer.ok();
        res.put("data", rows);
        return res;
    }
}
