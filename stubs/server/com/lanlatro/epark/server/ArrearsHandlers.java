package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: arrears (back pay). Each user's unpaid orders with their photos, paying one
 * (from the balance, with or without a coupon, or through a third party) and paying several at
 * once. Coupons are the member's money coupons kept by {@link CouponHandlers} (not the lot tickets);
 * one lowers the fee, not the late fee, and is spent by the payment. A paid arrear leaves the list
 * and can be invoiced; a balance payment lowers the balance and is listed in the wallet. A third-party payment
 * answers the pay parameters and stays unpaid, as no pay result comes back here.
 */
public final class ArrearsHandlers {
    private final ParkServer server;
    /** All arrears, paid or not, in the order they were added. */
    public final List<Arrear> arrears = new ArrayList<>();
    /** Third-party payments started: recharge id to the arrear ids. */
    public final Map<String, String> pending = new LinkedHashMap<>();

    /** An unpaid (or paid) parking order of a user. */
    public static class Arrear {
        public final String arrearid;
        public final String orderid;
        final String userId;
        public String carplate;
        public String berthcode;
        public String secname = "沂南县城区";
        public long intime;
        public long outtime;
        public BigDecimal price;
        public BigDecimal discountrate;
        /** Null when there is none. */
        public BigDecimal delayfee;
        public final List<String> photos = new ArrayList<>();
        public boolean paid;

        Arrear(String arrearid, String orderid, String userId) {
            this.arrearid = arrearid;
            this.orderid = orderid;
            this.userId = userId;
        }

        public BigDecimal shouldpay() {
            BigDecimal p = discountrate == null ? price : price.multiply(discountrate);
            return p.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        public BigDecimal total() {
            return delayfee == null ? shouldpay() : shouldpay().add(delayfee);
        }
    }

    ArrearsHandlers(ParkServer server) {
        this.server = server;
        server.on("getArrearsStatus", this::getArrearsStatus);
        server.on("getArrearsDetail", this::getArrearsDetail);
        server.on("arrearsPay", this::arrearsPay);
        server.on("payArrearOrderOnline", this::payArrearOrderOnline);
        server.on("appArrearsPayBatchByBalance", this::payBatchByBalance);
        server.on("appArrearsPayBatchByThirdParty", this::payBatchByThirdParty);
        server.on("getUsableCoupon", this::getUsableCoupon);
        server.on("checkCouponBycouponno", this::checkCoupon);
    }

    /** Adds an unpaid arrear of the user: price in yuan, rate (e.g. "0.8") and late fee may be null. */
    public synchronized Arrear add(ParkServer.User user, String carplate, String berthcode, String price,
                                   String discountrate, String delayfee, String... photos) {
        int n = arrears.size() + 1;
        Arrear a = new Arrear("A" + n, "O" + n, user.id);
        a.carplate = carplate;
        a.berthcode = berthcode;
        a.outtime = System.currentTimeMillis() - n * 86400000L;
        a.intime = a.outtime - 2 * 3600000L;
        a.price = new BigDecimal(price);
        a.discountrate = discountrate == null ? null : new BigDecimal(discountrate);
        a.delayfee = delayfee == null ? null : new BigDecimal(delayfee);
        a.photos.addAll(Arrays.asList(photos));
        arrears.add(a);
        return a;
    }

    /** True when the plate has an unpaid arrear. */
    public synchronized boolean owes(Object carplate) {
        return arrears.stream().anyMatch(a -> !a.paid && carplate != null && carplate.equals(a.carplate));
    }

    /** The user's unpaid arrears, newest first. */
    public synchronized List<Arrear> unpaid(ParkServer.User user) {
        List<Arrear> list = new ArrayList<>();
        for (Arrear a : arrears) {
            if (!a.paid && a.userId.equals(user.id))
                list.add(0, a);
        }
        return list;
    }

    private ParkServer.User user(Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        return u == null || u.loggedOff ? null : u;
    }

    /** The user's unpaid arrear with this order id or arrear id, or null. */
    private Arrear find(ParkServer.User u, String id) {
        for (Arrear a : unpaid(u)) {
            if (a.orderid.equals(id) || a.arrearid.equals(id))
                return a;
        }
        return null;
    }

    /** The user's unpaid arrears named by the comma-joined ids, or null if one is not. */
    private List<Arrear> findAll(ParkServer.User u, String ids) {
        List<Arrear> list = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            Arrear a = find(u, id.trim());
            if (a == null || list.contains(a))
                return null;
            list.add(a);
        }
        return list;
    }

    private static Map<String, Object> row(Arrear a) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("arrearid", a.arrearid);
        r.put("orderid", a.orderid);
        r.put("carplate", a.carplate);
        r.put("carplatecolorname", "蓝色");
        r.put("berthcode", a.berthcode);
        r.put("secname", a.secname);
        long minutes = (a.outtime - a.intime) / 60000;
        r.put("billduration", minutes / 60 + "小时" + minutes % 60 + "分钟");
        r.put("intime", a.intime);
        r.put("outtime", a.outtime);
        r.put("price", a.price.setScale(2).toPlainString());
        if (a.discountrate != null)
            r.put("discountrate", a.discountrate.toPlainString());
        r.put("shouldpay", a.shouldpay().toPlainString());
        if (a.delayfee != null)
            r.put("delayfee", a.delayfee.setScale(2).toPlainString());
        r.put("total", a.total().toPlainString());
        return r;
    }

    private synchronized Map<String, Object> getArrearsStatus(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> data = new ArrayList<>();
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal delay = null;
        for (Arrear a : unpaid(u)) {
            data.add(row(a));
            pay = pay.add(a.shouldpay());
            if (a.delayfee != null)
                delay = (delay == null ? BigDecimal.ZERO : delay).add(a.delayfee);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("totalcount", data.size());
        r.put("totalpay", pay.setScale(2).toPlainString());
        if (delay != null)
            r.put("delay_total", delay.setScale(2).toPlainString());
        r.put("data", "1".equals(q.get("islist")) ? data : new ArrayList<>());
        return r;
    }

    private synchronized Map<String, Object> getArrearsDetail(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        Arrear a = find(u, q.get("arrearid"));
        if (a == null)
            return ParkServer.fail("欠费订单不存在或已缴清");
        Map<String, Object> r = ParkServer.ok();
        r.putAll(row(a));
        r.put("photos", photos(a.photos));
        return r;
    }

    /** Photos as the app fetches them (method=view, type 1), by file name. */
    static List<Map<String, String>> photos(List<String> names) {
        List<Map<String, String>> photos = new ArrayList<>();
        for (String name : names) {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("photopath", "1");
            p.put("photoname", name);
            photos.add(p);
        }
        return photos;
    }

    /** Takes the amount (one arrear's, or their fees) from the balance and marks the arrears paid; null when it is done. */
    private Map<String, Object> payFromBalance(ParkServer.User u, List<Arrear> list, BigDecimal amount) {
        long fen = amount.movePointRight(2).longValueExact();
        if (u.balanceFen < fen)
            return ParkServer.fail("余额不足");
        if (fen > 0)
            server.wallet.spend(u, amount.toPlainString(), "补缴欠费");
        for (Arrear a : list) {
            a.paid = true;
            BigDecimal paid = list.size() == 1 ? amount : a.shouldpay();
            if (paid.signum() > 0)
                server.invoices.addOrder(u, a.berthcode == null ? InvoiceHandlers.LOT : InvoiceHandlers.ROAD,
                        InvoiceHandlers.now(), paid.toPlainString(), a.secname, a.berthcode).carnumber = a.carplate;
        }
        return null;
    }

    /** Pays one arrear from the balance; a coupon lowers the fee (not the late fee). */
    private synchronized Map<String, Object> arrearsPay(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        Arrear a = find(u, q.get("orderid"));
        if (a == null)
            return ParkServer.fail("欠费订单不存在或已缴清");
        CouponHandlers.Coupon c = null;
        if (q.get("couponno") != null && (c = coupon(u, q.get("couponno"), a.shouldpay())) == null)
            return ParkServer.fail("优惠券不可用");
        BigDecimal amount = a.total().subtract(deduction(c, a.shouldpay()));
        Map<String, Object> err = payFromBalance(u, Arrays.asList(a), amount);
        if (err != null)
            return err;
        if (c != null)
            c.used = true;
        return ParkServer.ok();
    }

    /** Starts a third-party payment of one arrear, or of an unpaid road order of RecordHandlers; it stays unpaid. */
    private synchronized Map<String, Object> payArrearOrderOnline(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        Arrear a = find(u, q.get("orderid"));
        if (a == null)
            return server.records.payOnline(q);
        if (q.get("couponno") != null && coupon(u, q.get("couponno"), a.shouldpay()) == null)
            return ParkServer.fail("优惠券不可用");
        return startThirdParty(a.arrearid, q.get("total_fee"));
    }

    /** Pays the arrears named by orderids from the balance: the sum of their fees, as listed. */
    private synchronized Map<String, Object> payBatchByBalance(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Arrear> list = findAll(u, q.get("orderids"));
        if (list == null)
            return ParkServer.fail("欠费订单不存在或已缴清");
        BigDecimal amount = BigDecimal.ZERO;
        for (Arrear a : list)
            amount = amount.add(a.shouldpay());
        Map<String, Object> err = payFromBalance(u, list, amount);
        return err != null ? err : ParkServer.ok();
    }

    /** Starts a third-party payment of the arrears named by rechargeid; they stay unpaid. */
    private synchronized Map<String, Object> payBatchByThirdParty(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Arrear> list = findAll(u, q.get("rechargeid"));
        if (list == null)
            return ParkServer.fail("欠费订单不存在或已缴清");
        return startThirdParty(q.get("rechargeid"), q.get("rechargemoney"));
    }

    private Map<String, Object> startThirdParty(String arrearIds, String money) {
        try {
            if (new BigDecimal(money).signum() <= 0)
                return ParkServer.fail("支付金额错误");
        } catch (RuntimeException e) {
            return ParkServer.fail("支付金额错误");
        }
        String id = "R" + (pending.size() + 1);
        pending.put(id, arrearIds);
        Map<String, Object> r = ParkServer.ok();
        r.put("rechargeid", id);
        r.put("appid", "wx-standin");
        r.put("partnerid", "standin");
        r.put("prepayid", "prepay-" + id);
        r.put("noncestr", Long.toHexString(System.nanoTime()));
        r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("wx_sign", "standin");
        return r;
    }

    /** The user's unspent money coupon with this number that the fee reaches, or null. */
    private CouponHandlers.Coupon coupon(ParkServer.User u, String no, BigDecimal fee) {
        CouponHandlers.Coupon c = server.coupons.coupons.get(no);
        boolean ok = c != null && c.status() == CouponHandlers.USABLE && !c.ticket && c.userId.equals(u.id)
                && fee.movePointRight(2).longValue() >= c.minFen;
        return ok ? c : null;
    }

    private static BigDecimal deduction(CouponHandlers.Coupon c, BigDecimal fee) {
        return c == null ? BigDecimal.ZERO : fee.min(new BigDecimal(c.fen()).movePointLeft(2));
    }

    private static BigDecimal money(String yuan) {
        try {
            return new BigDecimal(yuan);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The coupon that takes most off the fee (shouldpay); none is an answer without couponno. */
    private synchronized Map<String, Object> getUsableCoupon(Map<String, String> q) {
        ParkServer.User u = user(q);
        BigDecimal fee = money(q.get("shouldpay"));
        if (u == null)
            return ParkServer.fail("请先登录");
        if (fee == null)
            return ParkServer.fail("金额错误");
        CouponHandlers.Coupon best = null;
        for (String no : server.coupons.coupons.keySet()) {
            CouponHandlers.Coupon c = coupon(u, no, fee);
            if (c != null && (best == null || deduction(c, fee).compareTo(deduction(best, fee)) > 0))
                best = c;
        }
        Map<String, Object> r = ParkServer.ok();
        if (best != null) {
            r.put("couponno", best.couponno);
            r.put("amount", ParkServer.yuan(best.fen()));
            r.put("usable", true);
        }
        return r;
    }

    /** What the fee (shouldpay) costs with the coupon; a coupon that can't be used is refused. */
    private synchronized Map<String, Object> checkCoupon(Map<String, String> q) {
        ParkServer.User u = user(q);
        BigDecimal fee = money(q.get("shouldpay"));
        if (u == null)
            return ParkServer.fail("请先登录");
        CouponHandlers.Coupon c = fee == null ? null : coupon(u, q.get("couponno"), fee);
        if (c == null)
            return ParkServer.fail("优惠券不可用");
        BigDecimal off = deduction(c, fee);
        Map<String, Object> r = ParkServer.ok();
        r.put("deductionfee", off.setScale(2).toPlainString());
        r.put("actualpay", fee.subtract(off).setScale(2).toPlainString());
        return r;
    }
}
