package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: what the pay screen's requests share. A balance payment is taken from the
 * user's wallet at once; any other channel gets an unpaid order and the parameters the app hands
 * to the WeChat SDK, and stays unpaid (no payment result can come back here).
 */
final class PayHandlers {
    /** WeChat app id the stand-in's orders name. */
    static final String WX_APP_ID = "wxparkstandin";
    /** Third-party orders waiting for their pay result: order id to what it pays. */
    static final List<String[]> unpaid = new ArrayList<>();

    private PayHandlers() {
    }

    /** The signed-in user of the request, or null. */
    static ParkServer.User user(ParkServer server, Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        return u == null || u.loggedOff ? null : u;
    }

    /** Takes yuan from the user's balance; false (nothing taken) when it is short. */
    static boolean payFromBalance(ParkServer.User u, BigDecimal yuan) {
        long fen = yuan.movePointRight(2).longValueExact();
        if (fen <= 0 || u.balanceFen < fen)
            return false;
        u.balanceFen -= fen;
        return true;
    }

    /** An unpaid third-party order for what, answered with the WeChat pay parameters. */
    static Map<String, Object> escrow(String what, BigDecimal yuan) {
        String id = String.valueOf(System.nanoTime());
        unpaid.add(new String[]{id, what, yuan.toPlainString()});
        Map<String, Object> r = ParkServer.ok();
        r.put("rechargeid", id);
        r.put("appid", WX_APP_ID);
        r.put("partnerid", "1900000109");
        r.put("prepayid", "wx" + id);
        r.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("wx_sign", md5(r.get("appid") + "&" + r.get("prepayid") + "&" + r.get("noncestr") + "&" + r.get("timestamp")));
        return r;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of one page (pageIndex from 1) as the list answer. */
    static Map<String, Object> page(List<?> rows, Map<String, String> q) {
        int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : rows.size();
        int from = q.containsKey("pageIndex") ? (Integer.parseInt(q.get("pageIndex")) - 1) * size : 0;
        Map<String, Object> r = ParkServer.ok();
        r.put("data", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return r;
    }
}
