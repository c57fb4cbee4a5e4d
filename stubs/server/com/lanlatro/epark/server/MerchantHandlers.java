package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: merchants buy parking tickets of their company's car parks (from the balance,
 * or through WeChat, which stays unpaid here), and give them to drivers by plate or phone, or
 * through a QR code.
 */
public final class MerchantHandlers {
    /** A merchant: the phone of its user, its company and its tickets. */
    public static final class Merchant {
        final String id;
        final String phone;
        final String comid;
        /** Tickets it can still give, and has given, by ticket id. */
        public final Map<String, Integer> cansell = new LinkedHashMap<>();
        public final Map<String, Integer> sent = new LinkedHashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        /** Who got which ticket: "plate or phone:ticket id". */
        public final List<String> gifts = new ArrayList<>();

        Merchant(String id, String phone, String comid) {
            this.id = id;
            this.phone = phone;
            this.comid = comid;
        }
    }

    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    /** Car parks: {id, name, comid}. */
    final List<Map<String, Object>> parks = new ArrayList<>();
    /** Tickets on sale: ploid, ticketsid, ticketsname, unitprice, effectiveday. */
    final List<Map<String, Object>> tickets = new ArrayList<>();

    private MerchantHandlers() {
    }

    /** Adds a merchant for the user with this phone, in company comid. */
    public Merchant addMerchant(String phone, String comid) {
        Merchant m = new Merchant(String.valueOf(500 + merchants.size()), phone, comid);
        merchants.put(m.id, m);
        return m;
    }

    /** Adds a car park of company comid selling a ticket of the price (yuan). */
    public void addPark(String ploid, String name, String comid, String ticketsid, String ticketsname, String unitprice) {
        Map<String, Object> park = new LinkedHashMap<>();
        park.put("id", ploid);
        park.put("name", name);
        park.put("comid", comid);
        parks.add(park);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("ploid", ploid);
        t.put("ticketsid", ticketsid);
        t.put("ticketsname", ticketsname);
        t.put("unitprice", unitprice);
        t.put("effectiveday", "30");
        tickets.add(t);
    }

    static MerchantHandlers register(ParkServer server) {
        MerchantHandlers h = new MerchantHandlers();
        server.on("getMerchantByUserPhone", q -> {
            Merchant m = h.byPhone(q.get("tel"));
            if (m == null)
                return ParkServer.fail("您还不是商户");
            Map<String, Object> r = ParkServer.ok();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", m.id);
            data.put("comid", m.comid);
            r.put("merchantdata", data);
            return r;
        });
        server.on("getPloList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : h.parks)
                if (p.get("comid").equals(q.get("comid")))
                    rows.add(p);
            return PayHandlers.page(rows, q);
        });
        server.on("getTicketList", q -> PayHandlers.page(h.ticketsOf("ploid", q.get("ploid")), q));
        server.on("payTicketOrder", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            Merchant m = h.merchants.get(q.get("merchantid"));
            List<Map<String, Object>> ts = h.ticketsOf("ticketsid", q.get("ticketid"));
            if (u == null || m == null || !m.phone.equals(u.phone))
                return ParkServer.fail("请先登录商户账号");
            if (ts.isEmpty() || !q.get("buynum").matches("[1-9]\\d*"))
                return ParkServer.fail("请选择停车券和数量");
            Map<String, Object> t = ts.get(0);
            BigDecimal total = new BigDecimal((String) t.get("unitprice")).multiply(new BigDecimal(q.get("buynum")));
            if (!"null".equals(q.get("channel")))
                return PayHandlers.escrow("ticket:" + m.id + ":" + t.get("ticketsid") + ":" + q.get("buynum"), total);
            if (!PayHandlers.payFromBalance(u, total))
                return ParkServer.fail("余额不足");
            m.cansell.merge((String) t.get("ticketsid"), Integer.parseInt(q.get("buynum")), Integer::sum);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("ploname", h.parkName((String) t.get("ploid")));
            order.put("createtime", String.valueOf(System.currentTimeMillis()));
            order.put("ticketsname", t.get("ticketsname"));
            order.put("unitprice", t.get("unitprice"));
            order.put("count", q.get("buynum"));
            order.put("actualpay", total.toPlainString());
            m.orders.add(0, order);
            Map<String, Object> r = ParkServer.ok();
            r.put("msg", "购券成功");
            return r;
        });
        server.on("getTicketOrderList", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            Merchant m = u == null ? null : h.byPhone(u.phone);
            return m == null ? ParkServer.fail("您还不是商户") : PayHandlers.page(m.orders, q);
        });
        server.on("getCanSellTicketsList", q -> {
            Merchant m = h.merchants.get(q.get("merchantid"));
            if (m == null)
                return ParkServer.fail("商户不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            int total = 0, given = 0;
            for (Map.Entry<String, Integer> e : m.cansell.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ticketsid", e.getKey());
                row.put("ticketsname", h.ticketsOf("ticketsid", e.getKey()).get(0).get("ticketsname"));
                row.put("cansellnum", String.valueOf(e.getValue()));
                rows.add(row);
                total += e.getValue();
            }
            for (int n : m.sent.values())
                given += n;
            Map<String, Object> r = PayHandlers.page(rows, q);
            r.put("totalticket", String.valueOf(total));
            r.put("sendticket", String.valueOf(given));
            return r;
        });
        server.on("manualSendTicket", q -> {
            Merchant m = h.merchants.get(q.get("merchantid"));
            String to = q.get("carnumberortel");
            if (m == null)
                return ParkServer.fail("商户不存在");
            if (to == null || to.trim().isEmpty())
                return ParkServer.fail("请输入车牌号或手机号");
            if (m.cansell.getOrDefault(q.get("ticketsid"), 0) <= 0)
                return ParkServer.fail("可赠送的停车券不足");
            m.cansell.merge(q.get("ticketsid"), -1, Integer::sum);
            m.sent.merge(q.get("ticketsid"), 1, Integer::sum);
            m.gifts.add(to + ":" + q.get("ticketsid"));
            Map<String, Object> r = ParkServer.ok();
            r.put("msg", "赠送成功");
            r.put("toastmsg", "已向" + to + "赠送1张" + h.ticketsOf("ticketsid", q.get("ticketsid")).get(0).get("ticketsname"));
            return r;
        });
        server.on("getSendTicketQRcode", q -> {
            Merchant m = h.merchants.get(q.get("merchantid"));
            List<Map<String, Object>> ts = h.ticketsOf("ticketsid", q.get("ticketsid"));
            if (m == null || ts.isEmpty() || m.cansell.getOrDefault(q.get("ticketsid"), 0) <= 0)
                return ParkServer.fail("可赠送的停车券不足");
            Map<String, Object> r = ParkServer.ok();
            r.put("url", server.root() + "/ticket?merchantid=" + m.id + "&ticketsid=" + q.get("ticketsid") + "&code=" + System.nanoTime());
            r.put("ploname", h.parkName((String) ts.get(0).get("ploid")));
            r.put("ticketsname", ts.get(0).get("ticketsname"));
            return r;
        });
        return h;
    }

    private Merchant byPhone(String phone) {
        for (Merchant m : merchants.values())
            if (m.phone.equals(phone))
                return m;
        return null;
    }

    private List<Map<String, Object>> ticketsOf(String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : tickets)
            if (t.get(key).equals(value))
                rows.add(t);
        return rows;
    }

    private String parkName(String ploid) {
        for (Map<String, Object> p : parks)
            if (p.get("id").equals(ploid))
                return (String) p.get("name");
        return "";
    }
}
