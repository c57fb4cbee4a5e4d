package com.lanlatro.epark.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the users' plates (bind, bind with a photo, appeal, list, detail with its
 * review steps, unbind) and the photo upload, which keeps the files it receives and serves them
 * back under {@code /file/<fileName>}. A plain bind is bound at once; a bind with a photo
 * or an appeal waits for review ({@link #review}).
 */
public final class PlateHandlers {
    /** At most this many plates a user. */
    public static final int MAX_COUNT = 3;
    static final String[] COLORS = {"", "蓝牌", "黄牌", "", "绿牌"};
    /** The names of the states (isverified) the stand-in keeps, as the plate list names them. */
    static final String[] STATES = {"", "审核中", "审核失败", "未绑定", "已绑定", "退审"};

    private final ParkServer server;
    private int nextId = 5000;
    /** Plates by record id. */
    public final Map<String, Plate> plates = new LinkedHashMap<>();
    /** Uploaded files by name (the server's, filled by the upload of FileHandlers). */
    public final Map<String, byte[]> files;

    /** A plate record of a user. */
    public static class Plate {
        public String id;
        public String user;
        public String carnumber;
        public String carplatecolor;
        /** "4" bound, "1" in review, "5" returned, "3" to be completed. */
        public String isverified;
        public String picurl;
        public final List<Map<String, Object>> flow = new ArrayList<>();
    }

    private PlateHandlers(ParkServer server) {
        files = server.files;
        this.server = server;
    }

    static PlateHandlers register(ParkServer server) {
        PlateHandlers h = new PlateHandlers(server);
        server.on("getBindedCarnumList", h::list);
        server.on("bindCarnum", h::bind);
        server.on("unBindCarnum", h::unbind);
        server.on("getApplyDetail", h::detail);
        return h;
    }

    /** Sets a plate's review result: "4" passed, "5" returned. */
    public synchronized void review(String id, String isverified, String reason) {
        Plate p = plates.get(id);
        p.isverified = isverified;
        step(p, "4".equals(isverified) ? "审核通过" : "审核退回", "4".equals(isverified) ? 1 : 2, reason);
    }

    /** Adds a bound plate of the user (setup). */
    public synchronized Plate add(String user, String carnumber, String color, String isverified) {
        Plate p = new Plate();
        p.id = String.valueOf(nextId++);
        p.user = user;
        p.carnumber = carnumber;
        p.carplatecolor = color;
        p.isverified = isverified;
        plates.put(p.id, p);
        step(p, "提交绑定", 1, "");
        return p;
    }

    /** A step of the review timeline: result 1 done, 3 waiting, any other refused. */
    private static void step(Plate p, String name, int result, String reason) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("result", result);
        s.put("reason", reason);
        s.put("time", String.valueOf(System.currentTimeMillis()));
        p.flow.add(s);
    }

    /** The name of a plate colour code, null for none. */
    static String colorName(String code) {
        return code == null ? null : COLORS[Integer.parseInt(code)];
    }

    /** The user's plates. */
    public synchronized List<Plate> of(String user) {
        List<Plate> list = new ArrayList<>();
        for (Plate p : plates.values()) {
            if (p.user.equals(user))
                list.add(p);
        }
        return list;
    }

    private Plate bound(String carnumber) {
        for (Plate p : plates.values()) {
            if (p.carnumber.equals(carnumber) && "4".equals(p.isverified))
                return p;
        }
        return null;
    }

    private Map<String, Object> row(Plate p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("carnumber", p.carnumber);
        m.put("carplatecolor", p.carplatecolor);
        m.put("carplatecolorname", colorName(p.carplatecolor));
        m.put("isverified", p.isverified);
        m.put("verifyflagname", STATES[Integer.parseInt(p.isverified)]);
        m.put("picurl", p.picurl);
        m.put("vehicletype", "1");
        return m;
    }

    private Map<String, Object> list(Map<String, String> q) {
        if (server.users.get(q.get("u")) == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Plate p : of(q.get("u")))
            data.add(row(p));
        Map<String, Object> r = ParkServer.ok();
        r.put("maxcount", MAX_COUNT);
        r.put("bindcount", data.size());
        r.put("data", data);
        return r;
    }

    private Map<String, Object> bind(Map<String, String> q) {
        String u = q.get("u"), carnumber = q.get("carnumber"), color = q.get("carplatecolor"), pic = q.get("picurl");
        if (server.users.get(u) == null)
            return ParkServer.fail("请先登录");
        if (carnumber == null || !carnumber.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}") || !"1".equals(color) && !"2".equals(color) && !"4".equals(color))
            return ParkServer.fail("车牌号或颜色有误");
        if (pic != null && !files.containsKey(pic))
            return ParkServer.fail("请先上传照片");
        Plate p = q.get("verifyid") == null ? null : plates.get(q.get("verifyid"));
        if (p != null && p.user.equals(u)) {
            p.picurl = pic;
            p.isverified = "1";
            step(p, "提交认证资料", 1, "");
            return msg("提交成功，请等待审核");
        }
        Plate other = bound(carnumber);
        boolean appeal = "1".equals(q.get("isAppeal"));
        if (other != null && other.user.equals(u))
            return ParkServer.fail("该车牌已绑定");
        if (other != null && !appeal) {
            Map<String, Object> r = ParkServer.fail("该车牌已被其他用户绑定，如为本人车辆可提交申诉");
            r.put("isbind", "1");
            return r;
        }
        if (appeal && pic == null)
            return ParkServer.fail("申诉需上传行驶证照片");
        if (of(u).size() >= MAX_COUNT)
            return ParkServer.fail("最多只能绑定" + MAX_COUNT + "个车牌");
        p = add(u, carnumber, color, appeal || pic != null ? "1" : "4");
        p.picurl = pic;
        if (appeal)
            step(p, "提交申诉", 1, "");
        return msg(appeal || pic != null ? "提交成功，请等待审核" : "绑定成功");
    }

    private static Map<String, Object> msg(String msg) {
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", msg);
        return r;
    }

    private Map<String, Object> unbind(Map<String, String> q) {
        Plate p = plates.get(q.get("verifyid"));
        if (p == null || !p.user.equals(q.get("u")) || !p.carnumber.equals(q.get("carnumber")))
            return ParkServer.fail("车牌不存在");
        plates.remove(p.id);
        return msg("解绑成功");
    }

    private Map<String, Object> detail(Map<String, String> q) {
        Plate p = plates.get(q.get("verifyid"));
        if (p == null || !p.user.equals(q.get("u")))
            return ParkServer.fail("车牌不存在");
        Map<String, Object> data = row(p);
        data.put("picfullurl", p.picurl == null ? "" : server.root() + "/file/" + p.picurl);
        data.put("flow", p.flow);
        Map<String, Object> r = ParkServer.ok();
        r.put("data", data);
        return r;
    }

}
