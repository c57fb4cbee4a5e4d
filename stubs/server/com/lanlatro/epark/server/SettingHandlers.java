/*
 * Registers account handlers on a ParkServer by method name, plus an HTTP context for web pages.
 * Each account handler finds the user by the "u" query parameter and refuses a missing or
 * logged-off user. Replies are maps built from ok() or fail(). Pages under /html/ take their title
 * from PAGES by flag, and an unknown flag gets status 404.
 */
package com.lanlatro.epark.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in: the account methods of the Setting screens (auto-pay, name and ID number,
 * logoff) and the app's web pages, which it serves itself under {@code /html/<flag>.html}.
 */
final class SettingHandlers {
    /** SMS code type of a logoff. */
    static final String LOGOFF_CODE_TYPE = "4";
    /** Titles of the web pages by flag. */
    static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("userprotocol", "用户协议");
        PAGES.put("privacypolicy", "隐私政策");
        PAGES.put("couponuseinfo", "优惠券使用说明");
    }

    private SettingHandlers() {
    }

    static void register(ParkServer server) {
        server.on("getAutoPay", q -> {
            ParkServer.User u = user(server, q);
            return u == null ? ParkServer.fail("请先登录") : autoPay(u);
        });
        server.on("setAutoPay", q -> {
            ParkServer.User u = user(server, q);
            if (u == null)
                return ParkServer.fail("请先登录");
            if (!"1".equals(q.get("isautopay")) && !"2".equals(q.get("isautopay")))
                return ParkServer.fail("参数错误");
            u.isautopay = Integer.parseInt(q.get("isautopay"));
            return autoPay(u);
        });
        server.on("changeUserInfo", q -> {
            ParkServer.User u = user(server, q);
            String value = q.get("value");
            if (u == null)
                return ParkServer.fail("请先登录");
            if (value == null || value.trim().isEmpty())
                return ParkServer.fail("请输入要修改的名称");
            if ("0".equals(q.get("type")))
                u.realname = value;
            else if (!"1".equals(q.get("type")))
                return ParkServer.fail("参数错误");
            else if (!value.matches("\\d{17}[\\dxX]"))
                return ParkServer.fail("身份证号格式错误");
            else
                u.idcard = value;
            return ParkServer.ok();
        });
        server.on("applyLogoff", q -> {
            ParkServer.User u = user(server, q);
            if (u == null)
                return ParkServer.fail("请先登录");
            if (q.get("reason") == null || q.get("reason").trim().isEmpty())
                return ParkServer.fail("请填写注销原因");
            if (!server.useCode(u.phone, LOGOFF_CODE_TYPE, q.get("securitycodeid"), q.get("securitycode")))
                return ParkServer.fail("验证码错误");
            u.loggedOff = true;
            Map<String, Object> r = ParkServer.ok();
            r.put("msg", "账号已注销");
            return r;
        });
        server.on("getHtmlAddress", q -> {
            String title = PAGES.get(q.get("flag"));
            if (title == null)
                return ParkServer.fail("页面不存在");
            Map<String, Object> r = ParkServer.ok();
            r.put("url", server.root() + "/html/" + q.get("flag") + ".html");
            r.put("title", title);
            return r;
        });
        server.http.createContext("/html/", ex -> {
            String flag = ex.getRequestURI().getPath().replaceAll(".*/|\\.html$", "");
            String title = PAGES.get(flag);
            byte[] out = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(title == null ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
    }

    /** The signed-in user of the request, or null (also once logged off). */
    private static ParkServer.User user(ParkServer server, Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        return u == null || u.loggedOff ? null : u;
    }

    private static Map<String, Object> autoPay(ParkServer.User u) {
        Map<String, Object> r = ParkServer.ok();
        r.put("isautopay", u.isautopay);
        return r;
    }
}
