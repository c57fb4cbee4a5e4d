package com.lanlatro.epark.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the service's cities, its parking news and the car-life providers (kept as
 * set up here; no screen of the app shows them yet).
 */
public final class InfoHandlers {
    /** City names by id. */
    public final Map<String, String> cities = new LinkedHashMap<>();
    /** News titles, oldest first. */
    public final List<String> news = new ArrayList<>();
    /** Provider type names by id, and the providers' names by type id. */
    public final Map<String, String> providerTypes = new LinkedHashMap<>();
    public final Map<String, List<String>> providers = new LinkedHashMap<>();

    private InfoHandlers() {
        cities.put("371321", "沂南县");
    }

    static InfoHandlers register(ParkServer server) {
        InfoHandlers h = new InfoHandlers();
        server.on("getCityList", q -> h.list(h.cities, "cityid", "cityname"));
        server.on("getProviderTypeList", q -> h.list(h.providerTypes, "providertype", "typename"));
        server.on("getProviderList", q -> {
            Map<String, String> named = new LinkedHashMap<>();
            for (String name : h.providers.getOrDefault(q.get("providertype"), new ArrayList<>()))
                named.put(String.valueOf(named.size() + 1), name);
            return h.list(named, "providerid", "providername");
        });
        server.on("getParkingConsultation", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = h.news.size() - 1; i >= 0; i--) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(i + 1));
                m.put("title", h.news.get(i));
                rows.add(m);
            }
            return PayHandlers.page(rows, q);
        });
        return h;
    }

    private synchronized Map<String, Object> list(Map<String, String> entries, String idKey, String nameKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : entries.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(idKey, e.getKey());
            m.put(nameKey, e.getValue());
            rows.add(m);
        }
        Map<String, Object> r = ParkServer.ok();
        r.put("data", rows);
        return r;
    }
}
