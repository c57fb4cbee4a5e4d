package com.lanlatro.epark.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the parking backend, which can't be had here: a small HTTP server on 127.0.0.1
 * with in-memory state, answering {@code GET .../data?method=NAME&...} the way the app's entities
 * parse it. Every request must carry a valid {@code sign} (MD5 of the sorted {@code key=value}
 * pairs joined by {@code &}, followed by the request key). Start it in-process, then point the
 * app at {@link #root()} through the {@code epark.url} system property.
 */
public class ParkServer {
    private final String requestKey;
    private final Gson gson = new Gson();
    final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Paid orders and their invoices. */
    public final InvoiceHandlers invoices = new InvoiceHandlers(this);

    /** Users by id. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Start and home adverts: sortindex to image paths (served by this server). */
    public final Map<String, List<Map<String, Object>>> adverts = new HashMap<>();
    /** Banners of the home base info: title, link and an image drawn by this server. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    /** Service phone and hours shown on the mine tab. */
    String servicetel = "";
    String servicetime = "";
    /** Parks of the nearby tab (NearHandlers). */
    final List<Map<String, Object>> parks = new ArrayList<>();
    /** Every method called, in order. */
    public final List<String> calls = new ArrayList<>();

    /** Coupons, coupon codes and their redemption. */
    public final CouponHandlers coupons;
    /** Arrears (back pay) and their payments. */
    public final ArrearsHandlers arrears;
    /** The users' plates. */
    public final PlateHandlers plates;
    /** The road-side berths. */
    public final RoadHandlers road;
    /** Finished orders: parking records, unpaid orders by plate, substitute payments. */
    public final RecordHandlers records;
    /** Ongoing road orders as the orders screen and the scan detail see them. */
    public final OrderHandlers orders;
    /** Cities, parking news, car-life providers. */
    public final InfoHandlers info;
    /** Merchants and their tickets; road and lot month cards. */
    public final MerchantHandlers merchant;
    public final CardHandlers card;

    /** Parking-lot orders, lot coupons and lot arrears. */
    public final LotHandlers lots;
    /** Files uploaded, by name (served under /file/). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Complaints and their replies. */
    public final FeedbackHandlers feedback;

    /** SMS codes sent: code id to {phone, type, code}. */
    final Map<String, String[]> codes = new HashMap<>();

    /** Wallet, recharge and refund state. */
    public final WalletHandlers wallet;

    /** Answers one method. */
    public interface Handler {
        Map<String, Object> handle(Map<String, String> q);
    }

    /** A user of the service. */
    public static class User {
        public final String id;
        public final String phone;
        public String name;
        /** MD5 of the login password. */
        public String pwdMd5;
        public String realname = "";
        public String idcard = "";
        /** 1 auto-pay on, 2 off. */
        public int isautopay = 2;
        /** Set once the account is logged off; it can no longer log in. */
        public boolean loggedOff;
        public long balanceFen;
        public int unreadcnt;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    public ParkServer(String requestKey) throws IOException {
        this.requestKey = requestKey;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/epark/data", this::serveData);
        http.createContext("/plo/system/data", this::serveData);
        http.createContext("/epark/upload", this::serveData);
        http.createContext("/img/", this::serveImage);
        handlers.put("getShowInfo", this::getShowInfo);
        handlers.put("getBaseInfo", this::getBaseInfo);
        handlers.put("getUserAccount", this::getUserAccount);
        handlers.put("checkPhone", this::checkPhone);
        handlers.put("getSecurityCode", this::getSecurityCode);
        handlers.put("checkSecurityCode", this::checkSecurityCode);
        LoginHandlers.register(this);
        SettingHandlers.register(this);
        lots = LotHandlers.register(this);
        NearHandlers.register(this);
        coupons = CouponHandlers.register(this);
        arrears = new ArrearsHandlers(this);
        wallet = WalletHandlers.register(this);
        merchant = MerchantHandlers.register(this);
        card = CardHandlers.register(this);
        FileHandlers.register(this);
        feedback = new FeedbackHandlers(this);
        plates = PlateHandlers.register(this);
        road = RoadHandlers.register(this);
        records = RecordHandlers.register(this);
        orders = OrderHandlers.register(this);
        info = InfoHandlers.register(this);
    }

    public ParkServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The root address to give the app. */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds the handler of a method. */
    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    // ---- setup used by the tests and the start example ----

    /** Adds a user and returns it. */
    public synchronized User addUser(String phone, String name, String balanceYuan) {
        User u = new User(String.valueOf(10000 + users.size()), phone);
        u.name = name;
        u.balanceFen = new java.math.BigDecimal(balanceYuan).movePointRight(2).longValueExact();
        users.put(u.id, u);
        return u;
    }

    /** The registered user with this phone, or null. */
    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone) && !u.loggedOff)
                return u;
        }
        return null;
    }

    /** The last SMS code sent to the phone, as the user would read it. */
    public synchronized String lastCode(String phone) {
        String code = null;
        for (String[] c : codes.values()) {
            if (c[0].equals(phone))
                code = c[2];
        }
        return code;
    }

    /** True when the code typed matches the one sent with the code id to this phone for this type. */
    public synchronized boolean codeMatches(String phone, String type, String codeId, String code) {
        String[] c = codes.get(codeId);
        return c != null && c[0].equals(phone) && c[1].equals(type) && c[2].equals(code);
    }

    /** Like {@link #codeMatches}, and a matched code is used up. */
    public synchronized boolean useCode(String phone, String type, String codeId, String code) {
        return codeMatches(phone, type, codeId, code) && codes.remove(codeId) != null;
    }

    /** Adds an advert image (drawn by this server) shown for sortindex for seconds. */
    public synchronized void addAdvert(String sortindex, int seconds) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("imgurl", root() + "/img/advert" + sortindex + ".png");
        ad.put("advertisetime", seconds);
        adverts.computeIfAbsent(sortindex, k -> new ArrayList<>()).add(ad);
    }

    public synchronized void addBanner(String title, String url) {
        Map<String, Object> b = new HashMap<>();
        b.put("imgurl", root() + "/img/banner" + banners.size() + ".png");
        b.put("title", title);
        b.put("url", url);
        banners.add(b);
    }

    public synchronized void setService(String tel, String time) {
        servicetel = tel;
        servicetime = time;
    }

    // ---- handlers ----

    private Map<String, Object> getShowInfo(Map<String, String> q) {
        Map<String, Object> r = ok();
        r.put("data", adverts.getOrDefault(q.get("sortindex"), new ArrayList<>()));
        return r;
    }

    private Map<String, Object> getBaseInfo(Map<String, String> q) {
        Map<String, Object> r = ok();
        r.put("servicetel", servicetel);
        r.put("servicetime", servicetime);
        r.put("bannerMap", banners);
        // "1" while a plate of the user waits for its binding to be completed (isverified 3).
        boolean incomplete = false;
        for (PlateHandlers.Plate p : plates.of(q.getOrDefault("u", "")))
            incomplete |= "3".equals(p.isverified);
        r.put("hasCompletion", incomplete ? "1" : "0");
        r.put("couponcardtips", "兑换码为16位数字，每个兑换码只能兑换一次。");
        return r;
    }

    private Map<String, Object> getUserAccount(Map<String, String> q) {
        User u = users.get(q.get("u"));
        if (u == null)
            return fail("请先登录");
        Map<String, Object> r = ok();
        r.put("balance", yuan(u.balanceFen));
        r.put("unreadcnt", u.unreadcnt);
        return r;
    }

    private Map<String, Object> checkPhone(Map<String, String> q) {
        Map<String, Object> r = ok();
        boolean registered = userByPhone(q.get("tel")) != null;
        r.put("regstatus", registered ? 2 : 0);
        if (registered)
            r.put("msg", "该手机号已注册");
        return r;
    }

    private Map<String, Object> getSecurityCode(Map<String, String> q) {
        String phone = q.get("tel");
        if (phone == null || !phone.matches("1\\d{10}"))
            return fail("请输入正确的手机号码");
        String id = String.valueOf(codes.size() + 1) + System.nanoTime();
        codes.put(id, new String[]{phone, q.get("type"), String.format("%06d", new java.util.Random().nextInt(1000000))});
        Map<String, Object> r = ok();
        r.put("securitycodeid", id);
        return r;
    }

    private Map<String, Object> checkSecurityCode(Map<String, String> q) {
        // The code stays valid for the request that follows (e.g. register), which uses it up.
        if (!codeMatches(q.get("tel"), q.get("type"), q.get("securitycodeid"), q.get("securitycode")))
            return fail("验证码错误");
        return ok();
    }

    // ---- plumbing ----

    static String yuan(long fen) {
        return new java.math.BigDecimal(fen).movePointLeft(2).toPlainString();
    }

    public static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", 1);
        r.put("msg", "成功");
        return r;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", 0);
        r.put("msg", msg);
        return r;
    }

    private void serveData(HttpExchange ex) throws IOException {
        Map<String, Object> body;
        try {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            String method = q.get("method");
            if ("view".equals(method)) {
                // A file download (unsigned): the photos of records, by fileName; a photo not
                // uploaded here (module=sys&service=File&method=view) is drawn.
                byte[] f = files.get(q.get("fileName"));
                if (f == null) {
                    serveImage(ex);
                    return;
                }
                ex.sendResponseHeaders(200, f.length);
                ex.getResponseBody().write(f);
                ex.close();
                return;
            }
            byte[] file = "POST".equals(ex.getRequestMethod()) ? FileHandlers.part(ex, "content") : null;
            synchronized (this) {
                calls.add(method);
                if (!sign(q).equals(q.get("sign"))) {
                    body = fail("签名错误");
                } else if (!handlers.containsKey(method)) {
                    body = fail("未知的方法 " + method);
                } else {
                    if (file != null && q.get("fileName") != null)
                        files.put(q.get("fileName"), file);
                    body = handlers.get(method).handle(q);
                }
            }
        } catch (RuntimeException e) {
            body = fail("服务器错误 " + e);
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private void serveImage(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++)
            for (int x = 0; x < 90; x++)
                img.setRGB(x, y, new Color(255, 152, 0).getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
        ex.close();
    }

    String sign(Map<String, String> q) {
        TreeMap<String, String> sorted = new TreeMap<>(q);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(requestKey);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parse(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null)
            return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }
}
