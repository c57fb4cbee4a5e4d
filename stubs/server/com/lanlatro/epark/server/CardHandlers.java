package com.lanlatro.epark.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: road month cards. Cantons hold sections, sections offer card types; a user
 * applies for a card (unpaid, status "1"), pays it (from the balance it becomes active, status "2",
 * for its months; through WeChat it stays unpaid) and renews it by a month; what is paid from the
 * balance can be invoiced. A plate with arrears (ArrearsHandlers) is reported before paying. Parking-lot cards (service PloCard) are applied for at a lot found by
 * name, with a type of the lot's company, and paid the same way.
 */
public final class CardHandlers {
    final List<Map<String, Object>> cantons = new ArrayList<>();
    final List<Map<String, Object>> sections = new ArrayList<>();
    /** Card types: sectionid, cardtypeid, typename, unitprice. */
    final List<Map<String, Object>> types = new ArrayList<>();
    /** Cards by id; each names its user under "mebid". */
    public final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
    /** Parking-lot cards, likewise. */
    public final List<Map<String, Object>> lotCards = new ArrayList<>();
    /** Parking lots: id, comid, name; and their companies' card types: cid, cardtypeid, typename, unitprice, number. */
    final List<Map<String, Object>> lots = new ArrayList<>();
    final List<Map<String, Object>> lotTypes = new ArrayList<>();

    private CardHandlers() {
    }

    /** Adds a section of the canton (made on first use) with one card type of the monthly price. */
    public void addSection(String cantonid, String canname, String sectionid, String sectionname, String cardtypeid, String typename, String unitprice) {
        Map<String, Object> canton = new LinkedHashMap<>();
        canton.put("cantonid", cantonid);
        canton.put("canname", canname);
        canton.put("areaid", "a" + cantonid);
        if (!cantons.contains(canton))
            cantons.add(canton);
        Map<String, Object> section = new LinkedHashMap<>(canton);
        section.put("sectionid", sectionid);
        section.put("sectionname", sectionname);
        sections.add(section);
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("sectionid", sectionid);
        type.put("cardtypeid", cardtypeid);
        type.put("typename", typename);
        type.put("unitprice", unitprice);
        types.add(type);
    }

    /** Adds a parking lot of company comid offering one card type of the monthly price. */
    public void addLot(String id, String comid, String name, String cardtypeid, String typename, String unitprice) {
        Map<String, Object> lot = new LinkedHashMap<>();
        lot.put("id", id);
        lot.put("comid", comid);
        lot.put("name", name);
        lots.add(lot);
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("cid", comid);
        type.put("cardtypeid", cardtypeid);
        type.put("typename", typename);
        type.put("unitprice", unitprice);
        type.put("number", "1");
        lotTypes.add(type);
    }

    static CardHandlers register(ParkServer server) {
        CardHandlers h = new CardHandlers();
        server.on("getAreainfoByComid", q -> PayHandlers.page(h.cantons, new LinkedHashMap<>()));
        server.on("getSectionListByCantonid", q -> PayHandlers.page(h.where(h.sections, "cantonid", q.get("cantonid")), q));
        server.on("getMonthCardTypeList", q -> PayHandlers.page(h.where(h.types, "sectionid", q.get("sectionid")), q));
        server.on("addMonthCard", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            List<Map<String, Object>> type = h.where(h.types, "cardtypeid", q.get("cardtypeid"));
            List<Map<String, Object>> section = h.where(h.sections, "sectionid", q.get("sectionid"));
            if (u == null)
                return ParkServer.fail("请先登录");
            if (type.isEmpty() || section.isEmpty() || !q.get("cardNum").matches("[1-9]\\d*") || q.get("carnumber") == null)
                return ParkServer.fail("请选择车牌、路段和月卡类型");
            Map<String, Object> card = new LinkedHashMap<>(section.get(0));
            card.putAll(type.get(0));
            card.put("id", String.valueOf(900 + h.cards.size()));
            card.put("mebid", u.id);
            card.put("carnumber", q.get("carnumber"));
            card.put("realname", q.get("realname"));
            card.put("mebtel", q.get("mebtel"));
            card.put("months", Integer.parseInt(q.get("cardNum")));
            card.put("cardstatus", "1");
            card.put("ishandle", "1");
            card.put("totalprice", new BigDecimal((String) card.get("unitprice")).multiply(new BigDecimal(q.get("cardNum"))).toPlainString());
            h.cards.put((String) card.get("id"), card);
            return h.answer(card);
        });
        server.on("getMonthCardListByMebid", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            return u == null ? ParkServer.fail("请先登录") : PayHandlers.page(h.where(new ArrayList<>(h.cards.values()), "mebid", u.id), q);
        });
        server.on("getMonthCardPayInfo", q -> {
            Map<String, Object> card = h.cards.get(q.get("monthcardid"));
            if (card == null)
                return ParkServer.fail("月卡不存在");
            Map<String, Object> r = h.answer(card);
            if ("1".equals(q.get("isRenew")))
                r.put("totalprice", card.get("unitprice"));
            return r;
        });
        server.on("isArrears", q -> {
            Map<String, Object> r = ParkServer.ok();
            boolean arrear = server.arrears.owes(q.get("carnumber"));
            r.put("isarrear", arrear ? "1" : "0");
            if (arrear)
                r.put("msg", "车辆" + q.get("carnumber") + "存在欠费，请先补缴欠费");
            return r;
        });
        server.on("getPloSearchInfoList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> lot : h.lots)
                if (((String) lot.get("name")).contains(q.getOrDefault("keyword", "")))
                    rows.add(lot);
            return PayHandlers.page(rows, q);
        });
        server.on("getCardTypeList", q -> PayHandlers.page(h.where(h.lotTypes, "cid", q.get("cid")), q));
        server.on("addCard", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            List<Map<String, Object>> lot = h.where(h.lots, "id", q.get("ploid"));
            List<Map<String, Object>> type = h.where(h.lotTypes, "cardtypeid", q.get("itemtype"));
            if (u == null)
                return ParkServer.fail("请先登录");
            if (lot.isEmpty() || type.isEmpty() || !q.get("number").matches("[1-9]\\d*") || q.get("carnumber") == null)
                return ParkServer.fail("请选择车牌和月卡类型");
            Map<String, Object> card = new LinkedHashMap<>(type.get(0));
            card.put("id", "L" + h.lotCards.size());
            card.put("mebid", u.id);
            card.put("sectionname", lot.get(0).get("name"));
            card.put("carnumber", q.get("carnumber"));
            card.put("realname", q.get("realname"));
            card.put("mebtel", q.get("tel"));
            card.put("months", Integer.parseInt(q.get("number")));
            card.put("cardstatus", "1");
            card.put("ishandle", "1");
            card.put("totalprice", new BigDecimal((String) card.get("unitprice")).multiply(new BigDecimal(q.get("number"))).toPlainString());
            h.lotCards.add(card);
            return h.answer(card);
        });
        server.on("payMonthCardOnline", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            Map<String, Object> card = "PloCard".equals(q.get("service"))
                    ? h.where(h.lotCards, "id", q.get("monthcardid")).stream().findFirst().orElse(null)
                    : h.cards.get(q.get("monthcardid"));
            if (u == null || card == null || !u.id.equals(card.get("mebid")))
                return ParkServer.fail("月卡不存在");
            if (server.arrears.owes(card.get("carnumber")))
                return ParkServer.fail("车辆存在欠费，请先补缴欠费");
            boolean renew = "2".equals(q.get("paytype"));
            BigDecimal price = new BigDecimal((String) (renew ? card.get("unitprice") : card.get("totalprice")));
            if (renew != "2".equals(card.get("cardstatus")) || price.compareTo(new BigDecimal(q.get("applyprice"))) != 0)
                return ParkServer.fail("支付金额有误");
            if (!"0".equals(q.get("channel")))
                return PayHandlers.escrow();
            if (!PayHandlers.payFromBalance(server, u, price, renew ? "月卡续费" : "月卡缴费"))
                return ParkServer.fail("余额不足");
            server.invoices.addCardOrder(u, !"PloCard".equals(q.get("service")), InvoiceHandlers.now(), price.toPlainString(),
                    (String) card.get("sectionname")).carnumber = (String) card.get("carnumber");
            if (renew) {
                card.put("finaltime", LocalDate.parse((String) card.get("finaltime")).plusMonths(1).toString());
            } else {
                card.put("cardstatus", "2");
                card.put("begintime", LocalDate.now().toString());
                card.put("finaltime", LocalDate.now().plusMonths((Integer) card.get("months")).toString());
            }
            Map<String, Object> r = ParkServer.ok();
            r.put("msg", "支付成功");
            return r;
        });
        server.on("getCardList", q -> {
            ParkServer.User u = PayHandlers.user(server, q);
            return u == null ? ParkServer.fail("请先登录") : PayHandlers.page(h.where(h.lotCards, "mebid", u.id), q);
        });
        return h;
    }

    private Map<String, Object> answer(Map<String, Object> card) {
        Map<String, Object> r = ParkServer.ok();
        r.putAll(card);
        return r;
    }

    private List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows)
            if (row.get(key) != null && row.get(key).equals(value))
                out.add(row);
        return out;
    }
}
