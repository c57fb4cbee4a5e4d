package com.lanlatro.epark.server;

import java.util.Map;

/**
 * Backend stand-in: the account methods of the Login screens. Passwords arrive as their MD5.
 */
final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(ParkServer server) {
        server.on("login", q -> {
            ParkServer.User u = server.userByPhone(q.get("tel"));
            if (u == null)
                return ParkServer.fail("该手机号未注册或账号已注销");
            if (u.pwdMd5 == null || !u.pwdMd5.equals(q.get("pwd")))
                return ParkServer.fail("密码错误");
            Map<String, Object> r = ParkServer.ok();
            r.put("u", u.id);
            r.put("userPhoneNum", u.phone);
            r.put("name", u.name);
            r.put("realname", u.realname);
            r.put("identitynum", u.idcard);
            return r;
        });
        server.on("register", q -> {
            String tel = q.get("tel");
            if (server.userByPhone(tel) != null)
                return ParkServer.fail("该手机号已注册");
            if (!useRegisterCode(server, tel))
                return ParkServer.fail("请先获取验证码");
            ParkServer.User u = server.addUser(tel, "", "0");
            u.pwdMd5 = q.get("pwd");
            Map<String, Object> r = ParkServer.ok();
            r.put("userPhoneNum", u.phone);
            return r;
        });
        server.on("modifyPwd", q -> {
            ParkServer.User u = server.users.get(q.get("u"));
            if (u == null || u.loggedOff)
                return ParkServer.fail("请先登录");
            if (!q.get("oldpwd").equals(u.pwdMd5))
                return ParkServer.fail("原密码错误");
            u.pwdMd5 = q.get("newpwd");
            return ParkServer.ok();
        });
    }

    /**
     * Uses up the register code (type 1) sent to the phone, which the app checked just before
     * (the register request carries no code); false when none was sent.
     */
    private static boolean useRegisterCode(ParkServer server, String tel) {
        for (Map.Entry<String, String[]> c : server.codes.entrySet()) {
            if (c.getValue()[0].equals(tel) && "1".equals(c.getValue()[1]))
                return server.useCode(tel, "1", c.getKey(), c.getValue()[2]);
        }
        return false;
    }
}
