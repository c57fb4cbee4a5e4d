package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: electronic invoices. Keeps the users' paid orders (road, parking lot, charging
 * and month cards; the other areas add those paid from the balance) and the invoices applied for; an invoiced order leaves the uninvoiced lists and
 * its invoice shows in the history.
 */
public final class InvoiceHandlers {
    /** Order kinds, as the app's list "type": road, parking lot, charging. */
    public static final int ROAD = 1, LOT = 2, CHARGE = 3;
    public static final String DESCRIPTION = "开票金额为订单的实际支付金额，优惠券抵扣部分不开具发票。";

    /** A paid order (kind 1-3) or a paid month card (road or park). */
    public static class Order {
        public final String id;
        final String user;
        final int kind;
        final boolean card;
        final long paytime;
        public String sectionname, parkname, berthcode, carnumber, chacode, cardcode, cantonid;
        public long fen;
        public String invoice;

        Order(String id, String user, int kind, boolean card, long paytime) {
            this.id = id;
            this.user = user;
            this.kind = kind;
            this.card = card;
            this.paytime = paytime;
        }
    }

    /** All paid orders, in the order they were paid. */
    public final List<Order> orders = new ArrayList<>();
    /** Invoices applied for, latest last. */
    public final List<Map<String, Object>> invoices = new ArrayList<>();
    private final ParkServer server;

    InvoiceHandlers(ParkServer server) {
        this.server = server;
        server.on("getInvoicingPlans", q -> plans(q, ROAD));
        server.on("getPloInvoicingPlans", q -> plans(q, LOT));
        server.on("getChargeInvoicingPlans", q -> plans(q, CHARGE));
        server.on("getInvoicingPlansByCantonid", q -> plans(q, ROAD));
        server.on("getNoInvoiceCardOrder", this::cardOrders);
        server.on("applyInvoiceOrderDetail", q -> {
            Object chosen = chosen(q);
            if (chosen instanceof String)
                return ParkServer.fail((String) chosen);
            List<Map<String, Object>> lines = new ArrayList<>();
            long fen = 0;
            for (Order o : (List<Order>) chosen) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("title", title(o));
                line.put("price", ParkServer.yuan(o.fen));
                lines.add(line);
                fen += o.fen;
            }
            Map<String, Object> r = ParkServer.ok();
            r.put("totalPrice", ParkServer.yuan(fen));
            r.put("totalCount", String.valueOf(lines.size()));
            r.put("invoiceData", lines);
            return r;
        });
        server.on("applyInvoice", this::apply);
        server.on("getInvoiceRecord", q -> {
            if (user(q) == null)
                return ParkServer.fail("请先登录");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = invoices.size() - 1; i >= 0; i--) {
                Map<String, Object> inv = invoices.get(i);
                if (inv.get("u").equals(q.get("u")) && (q.get("type") == null || q.get("type").equals(inv.get("type"))))
                    mine.add(inv);
            }
            Map<String, Object> r = ParkServer.ok();
            r.put("data", page(mine, q));
            return r;
        });
    }

    /** Adds an order of kind ROAD, LOT or CHARGE paid by the user at the time and amount. */
    public synchronized Order addOrder(ParkServer.User u, int kind, String paytime, String yuan, String place, String code) {
        Order o = add(u, kind, false, paytime, yuan);
        o.sectionname = place;
        if (kind == ROAD)
            o.berthcode = code;
        else if (kind == CHARGE)
            o.chacode = code;
        o.carnumber = "鲁Q12345";
        return o;
    }

    /** Adds a month card paid by the user, for a road section (road) or a parking lot. */
    public synchronized Order addCardOrder(ParkServer.User u, boolean road, String paytime, String yuan, String place) {
        Order o = add(u, 0, true, paytime, yuan);
        if (road)
            o.sectionname = place;
        else
            o.parkname = place;
        o.carnumber = "鲁Q12345";
        o.cardcode = "YK" + o.id;
        return o;
    }

    /** The time now, as addOrder and addCardOrder take it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private Order add(ParkServer.User u, int kind, boolean card, String paytime, String yuan) {
        try {
            Order o = new Order(String.valueOf(5000 + orders.size()), u.id, kind, card,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(paytime).getTime());
            o.fen = new BigDecimal(yuan).movePointRight(2).longValueExact();
            orders.add(o);
            return o;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(paytime, e);
        }
    }

    private ParkServer.User user(Map<String, String> q) {
        ParkServer.User u = server.users.get(q.get("u"));
        return u == null || u.loggedOff ? null : u;
    }

    /** The user's uninvoiced orders of the kind (or month cards when kind is 0), latest first. */
    private List<Order> open(String user, int kind, String cantonid) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.user.equals(user) && o.kind == kind && o.invoice == null
                    && (cantonid == null || cantonid.isEmpty() || cantonid.equals(o.cantonid)))
                list.add(o);
        }
        list.sort((a, b) -> Long.compare(b.paytime, a.paytime));
        return list;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        if (!"1".equals(q.get("isPage")))
            return all;
        int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(q.getOrDefault("pageIndex", "1")) - 1) * size;
        return all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size()));
    }

    /** One page of the user's orders, grouped by the month they were paid in. */
    private Map<String, Object> plans(Map<String, String> q, int kind) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> months = new ArrayList<>();
        Map<String, Object> month = null;
        for (Order o : page(open(u.id, kind, q.get("cantonid")), q)) {
            String desc = new SimpleDateFormat("yyyy年MM月").format(new Date(o.paytime));
            if (month == null || !desc.equals(month.get("monthdesc"))) {
                month = new LinkedHashMap<>();
                month.put("monthdesc", desc);
                month.put("records", new ArrayList<>());
                months.add(month);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderid", o.id);
            row.put("payid", "P" + o.id);
            row.put("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.paytime)));
            row.put("sectionname", o.sectionname);
            row.put("berthcode", o.berthcode);
            row.put("carnumber", o.carnumber);
            row.put("chacode", o.chacode);
            row.put("parktype", kind == ROAD ? "路边停车" : kind == LOT ? "停车场" : "充电");
            row.put("actualpay", ParkServer.yuan(o.fen));
            ((List<Object>) month.get("records")).add(row);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("description", DESCRIPTION);
        r.put("cantonid", q.getOrDefault("cantonid", ""));
        r.put("cantonname", "");
        r.put("data", months);
        return r;
    }

    private Map<String, Object> cardOrders(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> road = new ArrayList<>(), park = new ArrayList<>();
        for (Order o : page(open(u.id, 0, null), q)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", o.id);
            row.put("amount", ParkServer.yuan(o.fen));
            row.put("paytime", String.valueOf(o.paytime));
            row.put("sectionname", o.sectionname);
            row.put("parkname", o.parkname);
            row.put("carnumber", o.carnumber);
            row.put("cardcode", o.cardcode);
            (o.sectionname != null ? road : park).add(row);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("road", road);
        r.put("park", park);
        r.put("description", DESCRIPTION);
        return r;
    }

    /**
     * The orders a detail or apply request names (payOrders, ploOrders, chargeOrders, or the month
     * cards in monOrders and ploMonOrders), or the message why they can't be invoiced.
     */
    private Object chosen(Map<String, String> q) {
        ParkServer.User u = user(q);
        if (u == null)
            return "请先登录";
        String[][] keys = {{"payOrders", "1"}, {"ploOrders", "2"}, {"chargeOrders", "3"}, {"monOrders", "r"}, {"ploMonOrders", "p"}};
        List<Order> chosen = new ArrayList<>();
        for (String[] key : keys) {
            String ids = q.get(key[0]);
            if (ids == null || ids.isEmpty())
                continue;
            for (String id : Arrays.asList(ids.split(","))) {
                Order o = null;
                for (Order c : orders)
                    if (c.id.equals(id) && c.user.equals(u.id))
                        o = c;
                boolean kindOk = o != null && (o.card ? (o.sectionname != null ? "r" : "p").equals(key[1])
                        : String.valueOf(o.kind).equals(key[1]));
                if (!kindOk)
                    return "订单不存在";
                if (o.invoice != null)
                    return "订单已开票";
                chosen.add(o);
            }
        }
        return chosen.isEmpty() ? "请选择开票所需记录" : chosen;
    }

    private Map<String, Object> apply(Map<String, String> q) {
        Object chosen = chosen(q);
        if (chosen instanceof String)
            return ParkServer.fail((String) chosen);
        String title = q.getOrDefault("title", "").trim();
        String email = q.getOrDefault("email", "");
        boolean company = "1".equals(q.get("invoicetype"));
        if (title.isEmpty())
            return ParkServer.fail("请填写发票抬头");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return ParkServer.fail("邮箱格式错误");
        if (company && q.getOrDefault("taxpayernum", "").trim().isEmpty())
            return ParkServer.fail("请填写纳税人识别号");
        long fen = 0;
        String id = String.valueOf(900 + invoices.size());
        for (Order o : (List<Order>) chosen) {
            o.invoice = id;
            fen += o.fen;
        }
        Order first = ((List<Order>) chosen).get(0);
        Map<String, Object> inv = new LinkedHashMap<>();
        inv.put("id", id);
        inv.put("u", q.get("u"));
        inv.put("type", first.card ? "4" : String.valueOf(first.kind));
        inv.put("invoicetype", company ? 1 : 0);
        inv.put("title", title);
        inv.put("taxpayernum", company ? q.get("taxpayernum") : "");
        inv.put("email", email);
        inv.put("amount", ParkServer.yuan(fen));
        inv.put("ordercount", ((List<Order>) chosen).size());
        inv.put("applytime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        inv.put("status", "已提交");
        invoices.add(inv);
        Map<String, Object> r = ParkServer.ok();
        r.put("msg", "提交成功，电子发票将发送至您的邮箱");
        return r;
    }

    private static String title(Order o) {
        if (o.card)
            return (o.sectionname != null ? "路边月卡 " + o.sectionname : "停车场月卡 " + o.parkname) + " " + o.cardcode;
        if (o.kind == ROAD)
            return "路边停车 " + o.sectionname + " " + o.berthcode;
        return o.kind == LOT ? "停车场 " + o.sectionname : "充电 " + o.sectionname + " " + o.chacode;
    }
}
