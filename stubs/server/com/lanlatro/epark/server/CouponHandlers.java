package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Backend stand-in: the users' coupons by status, the coupon codes this stand-in issues, their
 * redemption into a coupon of the user, and the user's redemption history. The one store of the
 * users' coupons: the lot payment (LotHandlers) and the arrears (ArrearsHandlers) pick and spend
 * them here.
 */
public final class CouponHandlers {
    /** Coupon statuses as the app asks for them: usable, used up, expired. */
    public static final int USABLE = 2, USED = 3, EXPIRED = 5;
    private static final long DAY = 24 * 3600 * 1000L;

    /** A coupon of a user; for the lot payment also its type id, least price and kind (泊位券 or not). */
    public static class Coupon {
        public final String couponno;
        final String userId;
        public final String title;
        /** Face value and balance in yuan. */
        public final String couponvalue;
        public String amount;
        public long expirationtime;
        public boolean used;
        String tid = "";
        long minFen;
        boolean ticket;

        Coupon(String couponno, String userId, String title, String couponvalue, long expirationtime) {
            this.couponno = couponno;
            this.userId = userId;
            this.title = title;
            this.couponvalue = couponvalue;
            this.amount = couponvalue;
            this.expirationtime = expirationtime;
        }

        public int status() {
            return used ? USED : System.currentTimeMillis() > expirationtime ? EXPIRED : USABLE;
        }

        /** What it takes off, in fen. */
        long fen() {
            return new BigDecimal(amount).movePointRight(2).longValue();
        }

        String limit() {
            return "满" + ParkServer.yuan(minFen) + "元可用";
        }
    }

    /** A code issued: the coupon it gives, and once redeemed, by whom and when. */
    private static class Code {
        String couponname;
        String denomination;
        int days;
        String userId;
        long activetime;
        Coupon coupon;
    }

    private final ParkServer server;
    /** The users' coupons by number. */
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Random random = new Random();

    private CouponHandlers(ParkServer server) {
        this.server = server;
    }

    static CouponHandlers register(ParkServer server) {
        CouponHandlers h = new CouponHandlers(server);
        server.on("getMebCouponListForApp", h::couponList);
        server.on("activeCouponCard", h::activeCouponCard);
        server.on("getActiveCouponCardList", h::history);
        return h;
    }

    /** Gives the user a coupon of value yuan that expires in days (negative: expired). */
    public Coupon addCoupon(ParkServer.User u, String title, String value, int days) {
        synchronized (server) {
            long mine = coupons.values().stream().filter(c -> c.userId.equals(u.id)).count();
            Coupon c = new Coupon("C" + u.id + (mine + 1), u.id, title, value, System.currentTimeMillis() + days * DAY);
            coupons.put(c.couponno, c);
            return c;
        }
    }

    /** Gives the user a lot coupon no of type tid, worth yuan from a price of minYuan; a ticket is a 泊位券. */
    public Coupon addCoupon(ParkServer.User u, String no, String tid, String yuan, String minYuan, boolean ticket) {
        synchronized (server) {
            String value = ParkServer.yuan(new BigDecimal(yuan).movePointRight(2).longValue());
            Coupon c = new Coupon(no, u.id, (ticket ? "泊位券" : "优惠券") + value + "元", value, System.currentTimeMillis() + 30 * DAY);
            c.tid = tid;
            c.minFen = new BigDecimal(minYuan).movePointRight(2).longValue();
            c.ticket = ticket;
            coupons.put(no, c);
            return c;
        }
    }

    /** Issues a new 16-digit code for a coupon of denomination yuan, valid for days once redeemed. */
    public String issueCode(String couponname, String denomination, int days) {
        synchronized (server) {
            String no;
            do {
                no = String.format("%08d%08d", random.nextInt(100000000), random.nextInt(100000000));
            } while (codes.containsKey(no));
            Code c = new Code();
            c.couponname = couponname;
            c.denomination = denomination;
            c.days = days;
            codes.put(no, c);
            return no;
        }
    }

    private Map<String, Object> couponList(Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        if (u == null)
            return ParkServer.fail("请先登录");
        String statuses = q.get("couponstatus");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            int status = c.status();
            if (!c.userId.equals(u.id) || statuses != null && !Arrays.asList(statuses.split(",")).contains(String.valueOf(status)))
                continue;
            data.add(row(c));
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("data", data);
        return r;
    }

    /** A coupon as the coupon rows show it: face value, balance, where and from what price it serves, expiry. */
    static Map<String, Object> row(Coupon c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("couponno", c.couponno);
        m.put("title", c.title);
        m.put("couponvalue", c.couponvalue);
        m.put("amount", c.amount);
        m.put("channellimit", "限路内停车使用");
        m.put("consumescenelimit", c.minFen > 0 ? c.limit() : "无门槛");
        m.put("timelimit", "有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(c.expirationtime)));
        m.put("usable", c.status() == USABLE);
        return m;
    }

    private Map<String, Object> activeCouponCard(Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        if (u == null)
            return ParkServer.fail("请先登录");
        Code code = codes.get(q.get("exchangecode"));
        if (code == null)
            return ParkServer.fail("兑换码不存在");
        if (code.userId != null)
            return ParkServer.fail("兑换码已被使用");
        code.coupon = addCoupon(u, code.couponname, code.denomination, code.days);
        code.userId = u.id;
        code.activetime = System.currentTimeMillis();
        Map<String, Object> r = ParkServer.ok();
        r.put("couponname", code.couponname);
        r.put("expirationtime", code.coupon.expirationtime);
        return r;
    }

    private Map<String, Object> history(Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Code c : codes.values()) {
            if (!u.id.equals(c.userId))
                continue;
            int status = c.coupon.status();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("couponname", c.couponname);
            m.put("denomination", c.denomination);
            m.put("activetime", c.activetime);
            m.put("state", status == USED ? "3" : status == EXPIRED ? "2" : "1");
            m.put("statename", status == USED ? "已用完" : status == EXPIRED ? "已过期" : "未使用");
            data.add(0, m);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("data", data);
        return r;
    }
}
