package com.lanlatro.epark.server;

import com.lanlatro.epark.server.CouponHandlers.Coupon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the member's parking-lot orders (lock switch), their price with the
 * member's coupons (kept by CouponHandlers) the member picks, paying them from the balance (listed
 * in the wallet; what is paid can be invoiced), and the lot arrears (arrears without a berth code,
 * kept by ArrearsHandlers). Amounts are kept in fen and sent as yuan strings.
 */
public final class LotHandlers {
    /** An ongoing lot order. */
    public static class Order {
        public final String id, userId, carnumber, ploid, ploname;
        public final long fen;
        public String orderlock = "0";
        /** When the car entered (ms). */
        public long intime = System.currentTimeMillis();

        Order(String id, String userId, String carnumber, String ploid, String ploname, long fen) {
            this.id = id;
            this.userId = userId;
            this.carnumber = carnumber;
            this.ploid = ploid;
            this.ploname = ploname;
            this.fen = fen;
        }
    }

    /** Orders by id, in the order they were added. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final ParkServer server;
    private int nextId = 1;

    private LotHandlers(ParkServer server) {
        this.server = server;
    }

    static LotHandlers register(ParkServer server) {
        LotHandlers h = new LotHandlers(server);
        server.on("getMebPloParkingOrder", h::orders);
        server.on("lockPloOrder", q -> {
            Order o = h.order(q);
            if (o == null)
                return ParkServer.fail("订单不存在");
            o.orderlock = "1".equals(q.get("orderlock")) ? "1" : "0";
            return ParkServer.ok();
        });
        server.on("getNopayOrderById4Road", q -> {
            Order o = h.order(q);
            return o == null ? ParkServer.fail("订单不存在或已支付") : h.price(o, q.get("ticketlist"), q.get("couponlist"));
        });
        server.on("getMebCouponList", h::coupons);
        server.on("prepaymentOrder", h::pay);
        return h;
    }

    // ---- setup used by the tests ----

    public synchronized Order addOrder(ParkServer.User u, String carnumber, String ploname, String yuan) {
        Order o = new Order("P" + nextId++, u.id, carnumber, "L" + ploname.hashCode(), ploname, fen(yuan));
        orders.put(o.id, o);
        return o;
    }

    /** A lot arrear, kept with the other arrears (ArrearsHandlers); it has no berth code. */
    public ArrearsHandlers.Arrear addArrear(ParkServer.User u, String carnumber, String ploname, String yuan) {
        ArrearsHandlers.Arrear a = server.arrears.add(u, carnumber, null, yuan, null, null);
        a.secname = ploname;
        return a;
    }

    // ---- handlers ----

    private Map<String, Object> orders(Map<String, String> q) {
        if (!server.users.containsKey(q.get("u")))
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.userId.equals(q.get("u")))
                continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderid", o.id);
            m.put("carnumber", o.carnumber);
            m.put("payprice", ParkServer.yuan(o.fen));
            m.put("ploid", o.ploid);
            m.put("ploname", o.ploname);
            m.put("orderlock", o.orderlock);
            m.put("iscard", "0");
            list.add(m);
        }
        BigDecimal arrears = BigDecimal.ZERO;
        List<String> orderIds = new ArrayList<>(), arrearIds = new ArrayList<>();
        for (ArrearsHandlers.Arrear a : server.arrears.unpaid(server.users.get(q.get("u")))) {
            if (a.berthcode == null) {
                arrearIds.add(a.arrearid);
                orderIds.add(a.orderid);
                arrears = arrears.add(a.shouldpay());
            }
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("isparking", list.isEmpty() ? "0" : "1");
        r.put("parkdata", list);
        r.put("arrearsmoney", arrears.toPlainString());
        r.put("orderids", String.join(",", orderIds));
        r.put("arrearids", String.join(",", arrearIds));
        return r;
    }

    /** The price of the order with the picked coupons, as ParkPlotPayEntity reads it. */
    private Map<String, Object> price(Order o, String ticketIds, String couponIds) {
        List<Coupon> picked = picked(o, ticketIds, couponIds);
        if (picked == null)
            return ParkServer.fail("优惠券不可用");
        long off = 0;
        for (Coupon c : picked)
            off += c.fen();
        off = Math.min(off, o.fen);
        Map<String, Object> r = ParkServer.ok();
        r.put("id", o.id);
        r.put("carnumber", o.carnumber);
        r.put("ploname", o.ploname);
        r.put("price", ParkServer.yuan(o.fen));
        r.put("couponsAmount", ParkServer.yuan(off));
        r.put("amount", ParkServer.yuan(o.fen - off));
        r.put("orderlock", o.orderlock);
        r.put("ticketCode", ticketIds == null ? "" : ticketIds);
        r.put("couponCode", couponIds == null ? "" : couponIds);
        return r;
    }

    /** The coupons named, or null when one is not the member's, used, or not reached by the price. */
    private List<Coupon> picked(Order o, String ticketIds, String couponIds) {
        List<Coupon> list = new ArrayList<>();
        for (String ids : new String[]{ticketIds, couponIds}) {
            if (ids == null || ids.isEmpty())
                continue;
            for (String no : ids.split(",")) {
                Coupon c = server.coupons.coupons.get(no);
                if (c == null || c.status() != CouponHandlers.USABLE || !c.userId.equals(o.userId) || o.fen < c.minFen)
                    return null;
                list.add(c);
            }
        }
        return list;
    }

    /** The member's usable coupons as the pickers' rows show them; the arrears' (no ploid) take no lot tickets. */
    private Map<String, Object> coupons(Map<String, String> q) {
        long price = q.get("price") == null ? 0 : fen(q.get("price"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : server.coupons.coupons.values()) {
            if (!c.userId.equals(q.get("u")) || c.status() != CouponHandlers.USABLE || c.ticket && q.get("ploid") == null)
                continue;
            Map<String, Object> m = CouponHandlers.row(c);
            m.put("tid", c.tid);
            m.put("amount", ParkServer.yuan(c.fen()));
            m.put("consumelimit", c.limit());
            m.put("usable", price >= c.minFen);
            m.put("plousable", true);
            m.put("plocoupon", c.ticket);
            m.put("mixoverlying", true);
            m.put("couponscount", 0);
            list.add(m);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("data", list);
        return r;
    }

    /** Pays the order from the balance with the coupons named in the request; the order is gone. */
    private Map<String, Object> pay(Map<String, String> q) {
        Order o = order(q);
        ParkServer.User u = server.users.get(q.get("u"));
        if (o == null || u == null)
            return ParkServer.fail("订单不存在或已支付");
        if (!"1".equals(q.get("iswallet")))
            return ParkServer.fail("暂不支持该支付方式");
        List<Coupon> picked = picked(o, q.get("ticketlist"), q.get("couponlist"));
        if (picked == null)
            return ParkServer.fail("优惠券不可用");
        long due = o.fen;
        for (Coupon c : picked)
            due -= c.fen();
        due = Math.max(due, 0);
        if (u.balanceFen < due)
            return ParkServer.fail("余额不足");
        if (due > 0) {
            server.wallet.spend(u, ParkServer.yuan(due), "停车场 " + o.ploname);
            server.invoices.addOrder(u, InvoiceHandlers.LOT, InvoiceHandlers.now(), ParkServer.yuan(due), o.ploname, null).carnumber = o.carnumber;
        }
        for (Coupon c : picked)
            c.used = true;
        orders.remove(o.id);
        server.records.lotPaid(o, o.fen - due);
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "支付成功");
        return r;
    }

    private Order order(Map<String, String> q) {
        Order o = orders.get(q.get("orderid"));
        return o != null && o.userId.equals(q.get("u")) ? o : null;
    }

    private static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValue();
    }
}
