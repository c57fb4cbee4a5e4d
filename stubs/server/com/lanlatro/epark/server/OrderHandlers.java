package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the member's ongoing road-side orders (kept by {@link RoadHandlers}) as the
 * orders screen and a scanned order's detail show them. A prepaid order counts its minutes down;
 * any other is charged as a berth's price for the time parked, and may be paid from the balance
 * before leaving (then the car has {@link #LEAVE_SECONDS} to leave). Once the car left, the
 * order is a record of {@link RecordHandlers}, which takes its payment. A car whose papers the
 * stand-in holds is verified by frame and engine number.
 */
public final class OrderHandlers {
    /** Seconds to leave the berth after paying. */
    public static final long LEAVE_SECONDS = 15 * 60;
    private final ParkServer server;
    /** When a paid order must have left (ms), by order id. */
    public final Map<String, Long> leaveBy = new HashMap<>();
    /** Frame and engine numbers by plate. */
    public final Map<String, String[]> papers = new HashMap<>();

    private OrderHandlers(ParkServer server) {
        this.server = server;
    }

    static OrderHandlers register(ParkServer server) {
        OrderHandlers h = new OrderHandlers(server);
        server.on("getMebParkingOrder", h::ongoing);
        server.on("correctCarNumber", h::correctPlate);
        server.on("payOrderUnderway", h::pay);
        server.on("getTobePayiedOrderDetailById", h::detail);
        server.on("getVeriCarInfo", h::veriInfo);
        server.on("veriCarFrameEngine", h::verify);
        return h;
    }

    /** What the order costs so far (yuan): its prepaid amount, or the price of the time parked. */
    private BigDecimal fee(RoadHandlers.Order o) {
        if (o.prepaidMinutes > 0)
            return o.paid;
        long minutes = Math.max(1, (System.currentTimeMillis() - o.intime) / 60000);
        return RoadHandlers.price("1", String.valueOf(minutes), o.carnumber);
    }

    private BigDecimal due(RoadHandlers.Order o) {
        return leaveBy.containsKey(o.id) ? BigDecimal.ZERO : fee(o).subtract(o.paid).max(BigDecimal.ZERO);
    }

    private Map<String, Object> ongoing(Map<String, String> q) {
        ParkServer.User u = PayHandlers.user(server, q);
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Object> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (RoadHandlers.Order o : server.road.orders.values()) {
            if (!o.user.equals(u.id))
                continue;
            Map<String, Object> r = new LinkedHashMap<>();
            boolean prepaid = o.prepaidMinutes > 0;
            long parked = (now - o.intime) / 1000;
            r.put("orderid", o.id);
            r.put("berthcode", o.berthcode);
            r.put("carnumber", o.carnumber);
            r.put("carplatecolourname", PlateHandlers.colorName(o.carplatecolor));
            r.put("sectionname", server.road.berths.get(o.berthcode));
            r.put("paytype", prepaid ? "1" : "2");
            r.put("vehicletype", "1");
            r.put("intime", o.intime);
            r.put("parktime", prepaid ? o.prepaidMinutes * 60L - parked : parked);
            BigDecimal fee = fee(o), due = due(o);
            r.put("actualpay", o.paid.toPlainString());
            r.put("payprice", fee.toPlainString());
            r.put("totalpayamount", o.paid.toPlainString());
            r.put("shouldpay", fee.toPlainString());
            r.put("shouldpayfee", due.toPlainString());
            r.put("balanceenough", u.balanceFen >= due.movePointRight(2).longValue() ? "1" : "0");
            Long by = leaveBy.get(o.id);
            if (by != null) {
                r.put("contributestate", "2");
                r.put("freepaymessage", "已缴费，请在15分钟内驶离");
                r.put("countdown", Math.max(0, (by - now) / 1000));
            } else if (!prepaid) {
                r.put("contributestate", "1");
            }
            rows.add(r);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("data", rows);
        return r;
    }

    private RoadHandlers.Order mine(Map<String, String> q) {
        RoadHandlers.Order o = server.road.orders.get(q.get("orderid"));
        return o != null && o.user.equals(q.get("u")) ? o : null;
    }

    private Map<String, Object> correctPlate(Map<String, String> q) {
        RoadHandlers.Order o = mine(q);
        if (o == null || !q.get("oldcarnumber").equals(o.carnumber))
            return ParkServer.fail("订单不存在");
        boolean bound = false;
        for (PlateHandlers.Plate p : server.plates.of(o.user))
            bound |= p.carnumber.equals(q.get("newcarnumber")) && "4".equals(p.isverified);
        if (!bound)
            return ParkServer.fail("请选择已绑定的车牌");
        if (System.currentTimeMillis() - o.intime > RoadHandlers.CORRECT_WINDOW) {
            Map<String, Object> r = ParkServer.fail("已超过可修改时间，请联系工作人员进行改单处理！");
            r.put("state", 3);
            return r;
        }
        o.carnumber = q.get("newcarnumber");
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "车牌已修改");
        return r;
    }

    /**
     * Pays what an ongoing order owes (applyprice) from the balance; another channel gets an
     * unpaid order. A finished order's payment is the records'.
     */
    private Map<String, Object> pay(Map<String, String> q) {
        ParkServer.User u = PayHandlers.user(server, q);
        RoadHandlers.Order o = server.road.orders.get(q.get("orderid"));
        if (o == null)
            return server.records.pay(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        BigDecimal due = due(o);
        if (q.get("applyprice") == null || due.compareTo(new BigDecimal(q.get("applyprice"))) != 0)
            return ParkServer.fail("金额已变化，请重新确认");
        if (!"1".equals(q.get("paytype")))
            return PayHandlers.escrow();
        if (due.signum() > 0 && !PayHandlers.payFromBalance(server, u, due, "路内停车 " + o.berthcode))
            return ParkServer.fail("余额不足，请先充值");
        o.paid = o.paid.add(due);
        leaveBy.put(o.id, System.currentTimeMillis() + LEAVE_SECONDS * 1000);
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "缴费成功");
        return r;
    }

    /** A scanned order: billstate 1 parked, 3 left and waiting for payment, 2 paid. */
    private Map<String, Object> detail(Map<String, String> q) {
        RoadHandlers.Order o = server.road.orders.get(q.get("orderid"));
        RecordHandlers.Record done = null;
        for (RecordHandlers.Record each : server.records.records)
            if (each.id.equals(q.get("orderid")) && !each.lot)
                done = each;
        if (o == null && done == null)
            return ParkServer.fail("订单不存在");
        Map<String, Object> r = ParkServer.ok();
        Map<String, Object> info = new LinkedHashMap<>();
        r.put("orderInfo", info);
        String plate = o != null ? o.carnumber : done.plate, berth = o != null ? o.berthcode : done.berthcode;
        long in = o != null ? o.intime : done.intime, out = o != null ? System.currentTimeMillis() : done.outtime;
        BigDecimal due = o != null ? due(o) : done.due();
        info.put("orderid", q.get("orderid"));
        info.put("comid", "200000071");
        info.put("berthcode", berth);
        info.put("secname", server.road.berths.get(berth));
        info.put("carplate", plate);
        info.put("carplatecolorname", PlateHandlers.colorName(o != null ? o.carplatecolor : done.carplatecolor));
        info.put("username", o != null ? o.collector : done.collector);
        info.put("mebid", o != null ? o.user : done.owner);
        info.put("intime", in);
        info.put("applytime", in);
        info.put("outtime", o != null ? 0 : out);
        info.put("duration", (out - in) / 1000);
        info.put("billstate", o == null ? due.signum() > 0 ? 3 : 2 : leaveBy.containsKey(o.id) ? 2 : 1);
        info.put("total", due.toPlainString());
        info.put("shouldpay", due.toPlainString());
        boolean bound = false;
        for (PlateHandlers.Plate p : server.plates.of(q.get("u")))
            bound |= p.carnumber.equals(plate);
        info.put("isbind", bound ? 1 : 2);
        return r;
    }

    /** Whether binding the plate asks for the car's papers (isveri 1: the stand-in holds them). */
    private Map<String, Object> veriInfo(Map<String, String> q) {
        Map<String, Object> r = ParkServer.ok();
        boolean asked = papers.containsKey(q.get("carplate"));
        r.put("isveri", asked ? 1 : 0);
        if (asked) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("framelen", 6);
            data.put("enginelen", 6);
            r.put("data", data);
        }
        return r;
    }

    /** Checks the last six characters of the frame and engine numbers against the car's papers. */
    private Map<String, Object> verify(Map<String, String> q) {
        String[] p = papers.get(q.get("carplate"));
        if (p == null || !p[0].endsWith(q.get("framenum")) || !p[1].endsWith(q.get("enginenum"))
                || q.get("framenum").length() < 6 || q.get("enginenum").length() < 6)
            return ParkServer.fail("车架号或发动机号不正确");
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "验证通过");
        return r;
    }
}
