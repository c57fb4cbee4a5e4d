package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Backend stand-in: the wallet (limits, flow list), its recharge through WeChat or CMB (pending
 * until the pay provider reports it paid, see {@link #completeRecharge}), and refunds of the
 * balance (applied for by the user, approved or refused by the service's staff through
 * {@link #decideRefund}, cancelled by the user while pending).
 */
public final class WalletHandlers {
    /** Refund states as the app reads them. */
    public static final int REFUND_PENDING = 1, REFUND_REFUSED = 2, REFUND_DONE = 4, REFUND_CANCELLED = 5;
    static final long MIN_FEN = 100, MAX_FEN = 500000;
    /** The flow of an approved refund. */
    static final String REFUND = "退款";
    static final String WX_APPID = "wxstandin0000001", WX_PARTNER = "1900000001", WX_KEY = "standinwechatkey";

    /** A wallet flow: positive for money in, negative for money out. */
    public static class Flow {
        final long fen;
        final long time = System.currentTimeMillis();
        final String type;

        Flow(long fen, String type) {
            this.fen = fen;
            this.type = type;
        }
    }

    /** A recharge order, pending until its pay provider reports it paid. */
    public static class Recharge {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        final ParkServer.User user;
        final long fen;
        final String channel;
        public boolean paid;

        public Recharge(ParkServer.User user, long fen, String channel) {
            this.user = user;
            this.fen = fen;
            this.channel = channel;
        }
    }

    /** A refund application. */
    public static class Refund {
        public final String id = "TX" + System.nanoTime();
        final ParkServer.User user;
        final long fen;
        final long time = System.currentTimeMillis();
        public final String name, account, bank, reason;
        public int status = REFUND_PENDING;

        public Refund(ParkServer.User user, long fen, String name, String account, String bank, String reason) {
            this.user = user;
            this.fen = fen;
            this.name = name;
            this.account = account;
            this.bank = bank;
            this.reason = reason;
        }
    }

    private final ParkServer server;
    public final Map<String, Recharge> recharges = new LinkedHashMap<>();
    public final List<Refund> refunds = new ArrayList<>();
    final Map<ParkServer.User, List<Flow>> flows = new LinkedHashMap<>();

    private WalletHandlers(ParkServer server) {
        this.server = server;
    }

    static WalletHandlers register(ParkServer server) {
        WalletHandlers w = new WalletHandlers(server);
        server.on("getRechargeLimit", q -> w.signedIn(q, u -> {
            Map<String, Object> r = ParkServer.ok();
            r.put("SingleMaxPrice", MAX_FEN / 100.0);
            r.put("SingleMinPrice", MIN_FEN / 100.0);
            r.put("rchgdescription", "单笔充值" + ParkServer.yuan(MIN_FEN) + "-" + ParkServer.yuan(MAX_FEN) + "元");
            r.put("balance", new BigDecimal(ParkServer.yuan(u.balanceFen)).doubleValue());
            return r;
        }));
        server.on("getWalletWaterList", q -> w.signedIn(q, u -> w.flowPage(u, q)));
        server.on("getPayconfigList", q -> payConfig());
        server.on("recharge", q -> w.signedIn(q, u -> w.recharge(u, q)));
        server.on("actShow", q -> ParkServer.ok());
        server.on("getParameterList", q -> {
            Map<String, Object> r = ParkServer.ok();
            r.put("data", new ArrayList<>());
            return r;
        });
        server.on("getRefundMoney", q -> w.signedIn(q, u -> w.refundInfo("refundmoney", u, REFUND_PENDING)));
        server.on("getCalculateTotalRefundByPhoneNumber", q -> w.signedIn(q, u -> w.refundInfo("totalrefundmoney", u, REFUND_DONE)));
        server.on("verifyRefundStatus", q -> w.signedIn(q, u ->
                u.balanceFen > 0 ? ParkServer.ok() : ParkServer.fail("钱包余额为0，无可退款金额")));
        server.on("addOrderFinishRecord", q -> w.signedIn(q, u -> w.applyRefund(u, q)));
        server.on("getProblemFeedbackList", q -> w.signedIn(q, u -> w.refundPage(u, q)));
        server.on("cancelWithdrawOrder", q -> w.signedIn(q, u -> {
            Refund f = w.refund(u, q.get("orderid"));
            if (f == null || f.status != REFUND_PENDING)
                return ParkServer.fail("该申请已处理，无法取消");
            f.status = REFUND_CANCELLED;
            return ParkServer.ok();
        }));
        server.on("updateOrSubmitWithdrawOrder", q -> w.signedIn(q, u -> {
            Refund f = w.refund(u, q.get("orderid"));
            if (f == null || f.status != REFUND_CANCELLED)
                return ParkServer.fail("该申请无法重新提交");
            f.status = REFUND_PENDING;
            return ParkServer.ok();
        }));
        server.http.createContext("/cmb/pay", ex -> {
            byte[] out = "<html><head><meta charset=\"utf-8\"><title>一网通支付</title></head><body>待支付</body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        return w;
    }

    // ---- the pay providers and the service's staff (called by tests) ----

    /** The pay provider reports the recharge paid: the balance rises once. */
    public void completeRecharge(String rechargeid) {
        synchronized (server) {
            Recharge c = recharges.get(rechargeid);
            if (c == null || c.paid)
                return;
            c.paid = true;
            c.user.balanceFen += c.fen;
            flows(c.user).add(new Flow(c.fen, "充值"));
        }
    }

    /** The last recharge ordered, or null. */
    public Recharge lastRecharge() {
        synchronized (server) {
            Recharge last = null;
            for (Recharge c : recharges.values())
                last = c;
            return last;
        }
    }

    /** A payment from the balance: it falls and the flow lists it. */
    public void spend(ParkServer.User u, String yuan, String what) {
        synchronized (server) {
            long fen = new BigDecimal(yuan).movePointRight(2).longValueExact();
            u.balanceFen -= fen;
            flows(u).add(new Flow(-fen, what));
        }
    }

    /** Staff decide a pending refund: an approved one leaves the balance. */
    public void decideRefund(String id, boolean approve) {
        synchronized (server) {
            for (Refund f : refunds) {
                if (f.id.equals(id) && f.status == REFUND_PENDING) {
                    f.status = approve ? REFUND_DONE : REFUND_REFUSED;
                    if (approve) {
                        f.user.balanceFen -= f.fen;
                        flows(f.user).add(new Flow(-f.fen, REFUND));
                    }
                }
            }
        }
    }

    // ---- handlers ----

    private interface UserAction {
        Map<String, Object> run(ParkServer.User u);
    }

    private Map<String, Object> signedIn(Map<String, String> q, UserAction action) {
        ParkServer.User u = server.users.get(q.get("u"));
        return u == null || u.loggedOff ? ParkServer.fail("请先登录") : action.run(u);
    }

    private List<Flow> flows(ParkServer.User u) {
        return flows.computeIfAbsent(u, k -> new ArrayList<>());
    }

    private Map<String, Object> flowPage(ParkServer.User u, Map<String, String> q) {
        List<Flow> all = new ArrayList<>(flows(u));
        long in = 0, out = 0;
        for (Flow f : all) {
            if (f.fen > 0)
                in += f.fen;
            else if (!REFUND.equals(f.type))
                out -= f.fen;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Flow f : page(reversed(all), q.get("pageIndex"), q.get("pageSize"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", ParkServer.yuan(f.fen));
            m.put("createtime", f.time);
            m.put("businesstype", f.type);
            data.add(m);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("rechargetotal", ParkServer.yuan(in));
        r.put("consumetotal", ParkServer.yuan(out));
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> payConfig() {
        Map<String, Object> r = ParkServer.ok();
        r.put("datalevel1", Arrays.asList(channel("1", "3", "1", "微信支付", "微信安全支付")));
        r.put("datalevel2", Arrays.asList(channel("2", "2", "cmb", "一网通银行卡支付", "招商银行一网通"),
                channel("3", "1", "1", "支付宝", null)));
        return r;
    }

    private static Map<String, Object> channel(String id, String channel, String subtype, String name, String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("sortlevel", id.equals("1") ? "1" : "2");
        m.put("channel", channel);
        m.put("subtype", subtype);
        m.put("payname", name);
        m.put("applyscene", "1");
        m.put("status", "0");
        m.put("priority", id);
        m.put("isvalid", "1");
        m.put("publicityinfo", info);
        return m;
    }

    private Map<String, Object> recharge(ParkServer.User u, Map<String, String> q) {
        long fen;
        try {
            fen = new BigDecimal(q.get("rechargemoney")).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return ParkServer.fail("充值金额错误");
        }
        if (fen < MIN_FEN || fen > MAX_FEN)
            return ParkServer.fail("单笔充值金额须在" + ParkServer.yuan(MIN_FEN) + "-" + ParkServer.yuan(MAX_FEN) + "元之间");
        Recharge c = new Recharge(u, fen, q.get("channel"));
        Map<String, Object> r = ParkServer.ok();
        r.put("rechargeid", c.id);
        if (q.get("returnUrl") != null) {
            r.put("payUri", server.root() + "/cmb/pay");
            r.put("clientUri", server.root() + "/cmb/app?");
            r.put("jsonRequestData", "{\"reqData\":{\"orderNo\":\"" + c.id + "\",\"amount\":\"" + ParkServer.yuan(fen)
                    + "\",\"returnUrl\":\"" + q.get("returnUrl") + "\"}}");
        } else if ("3".equals(c.channel)) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", WX_APPID);
            p.put("partnerid", WX_PARTNER);
            p.put("prepayid", "wx" + c.id);
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("package", "Sign=WXPay");
            r.putAll(p);
            r.remove("package");
            r.put("wx_sign", wxSign(p));
        } else if (!"1".equals(c.channel)) {
            return ParkServer.fail("不支持的支付方式");
        }
        recharges.put(c.id, c);
        return r;
    }

    /** WeChat's pay signature: MD5 of the sorted pairs and the merchant key, upper case. */
    static String wxSign(TreeMap<String, String> p) {
        StringBuilder sb = new StringBuilder();
        // Every pair is joined, even one whose value is empty, whereas WeChat Pay's signing rule
        // leaves pairs with empty values out of the signed string; the pairs that recharge builds
        // are never empty, so the signatures it gets come out the same.
        for (Map.Entry<String, String> e : p.entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(WX_KEY);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private long sum(ParkServer.User u, int status) {
        long fen = 0;
        for (Refund f : refunds) {
            if (f.user == u && f.status == status)
                fen += f.fen;
        }
        return fen;
    }

    private Map<String, Object> refundInfo(String key, ParkServer.User u, int status) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, ParkServer.yuan(sum(u, status)));
        Map<String, Object> r = ParkServer.ok();
        r.put("data", data);
        return r;
    }

    private Map<String, Object> applyRefund(ParkServer.User u, Map<String, String> q) {
        String name = q.get("refundName"), account = q.get("refundAccount"), bank = q.get("bankName");
        if (isEmpty(name) || isEmpty(account) || isEmpty(bank))
            return ParkServer.fail("请填写完整的退款信息");
        if (!account.matches("\\d{12,19}"))
            return ParkServer.fail("银行卡号格式错误");
        long fen;
        try {
            fen = new BigDecimal(q.get("refundMoney")).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return ParkServer.fail("退款金额错误");
        }
        if (sum(u, REFUND_PENDING) > 0)
            return ParkServer.fail("您有退款申请正在处理中");
        if (fen <= 0 || fen > u.balanceFen)
            return ParkServer.fail("退款金额不能超过钱包余额");
        Refund f = new Refund(u, fen, name, account, bank, q.get("refundReason"));
        refunds.add(f);
        Map<String, Object> r = ParkServer.ok();
        r.put("id", f.id);
        return r;
    }

    private Refund refund(ParkServer.User u, String id) {
        for (Refund f : refunds) {
            if (f.user == u && f.id.equals(id))
                return f;
        }
        return null;
    }

    /** The records in the table form the app parses: column names in fs, rows of text in rs. */
    private Map<String, Object> refundPage(ParkServer.User u, Map<String, String> q) {
        List<Refund> mine = new ArrayList<>();
        for (Refund f : refunds) {
            if (f.user == u)
                mine.add(f);
        }
        List<Map<String, String>> fs = new ArrayList<>();
        for (String col : new String[]{"appid", "createtime", "withdrawmoney", "feedbacktype", "status"}) {
            Map<String, String> c = new LinkedHashMap<>();
            c.put("name", col);
            fs.add(c);
        }
        List<List<String>> rs = new ArrayList<>();
        for (Refund f : page(reversed(mine), q.get("pageIndex"), q.get("pageSize")))
            rs.add(Arrays.asList(f.id, String.valueOf(f.time), ParkServer.yuan(f.fen), "退款", String.valueOf(f.status)));
        Map<String, Object> r = ParkServer.ok();
        r.put("fs", fs);
        r.put("rs", rs);
        return r;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    /** One page (pageIndex from 1) of the list. */
    static <T> List<T> page(List<T> all, String pageIndex, String pageSize) {
        int size = pageSize == null ? all.size() : Integer.parseInt(pageSize);
        int from = pageIndex == null ? 0 : (Integer.parseInt(pageIndex) - 1) * size;
        return from >= all.size() || size <= 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
