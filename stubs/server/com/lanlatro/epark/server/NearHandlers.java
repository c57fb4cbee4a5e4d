package com.lanlatro.epark.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the parks of the nearby tab. {@code getNearParkList} answers the parks
 * within {@link #RADIUS_M} of {@code lat}/{@code lon}, in the order they were added (the app
 * computes the distances and sorts).
 */
public final class NearHandlers {
    static final double RADIUS_M = 5000;

    private NearHandlers() {
    }

    static void register(ParkServer server) {
        server.on("getNearParkList", q -> {
            double lat = Double.parseDouble(q.get("lat"));
            double lon = Double.parseDouble(q.get("lon"));
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (server) {
                for (Map<String, Object> park : server.parks) {
                    double d = distance(lat, lon, Double.parseDouble((String) park.get("latitude")),
                            Double.parseDouble((String) park.get("longitude")));
                    if (d <= RADIUS_M)
                        found.add(park);
                }
            }
            Map<String, Object> r = ParkServer.ok();
            r.put("data", found);
            return r;
        });
    }

    /** Adds a lot (systype 2) or a road section (systype 1) with its free and total spaces and its first price (yuan). */
    public static void addPark(ParkServer server, String name, int systype, double lat, double lon, int rest, int total, String firstprice) {
        Map<String, Object> park = new LinkedHashMap<>();
        park.put("id", String.valueOf(server.parks.size() + 1));
        park.put("ploname", name);
        park.put("address", name + "路" + (server.parks.size() + 1) + "号");
        park.put("systype", systype);
        park.put("latitude", String.valueOf(lat));
        park.put("longitude", String.valueOf(lon));
        park.put("rest", String.valueOf(rest));
        park.put("total", String.valueOf(total));
        park.put("firstprice", firstprice);
        synchronized (server) {
            server.parks.add(park);
        }
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(a));
    }
}
