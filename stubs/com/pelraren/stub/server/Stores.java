/*
 * Stand-in for the vendor's offline-store service (host sp2Pelraren: wechatmini/* and the txmap
 * location proxy): stores come from data/stores.json and are found by city, nearest first; the
 * caller's address is placed by the file's table of addresses.
 */
package com.pelraren.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Stores {
    private final VendorServer server;
    private final JsonObject data;

    Stores(VendorServer server) {
        this.server = server;
        try {
            data = JsonParser.parseString(new String(VendorServer.readData("stores.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        // Cities that have stores, grouped by province in the file's order.
        server.route("GET", "sp2Pelraren/wechatmini/storesCityLists", r -> {
            Map<String, List<String>> byProvince = new LinkedHashMap<>();
            for (JsonElement e : data.getAsJsonArray("stores")) {
                JsonObject s = e.getAsJsonObject();
                List<String> cities = byProvince.computeIfAbsent(VendorServer.s(s, "province"), k -> new ArrayList<>());
                if (!cities.contains(VendorServer.s(s, "city"))) cities.add(VendorServer.s(s, "city"));
            }
            JsonArray out = new JsonArray();
            byProvince.forEach((p, c) -> out.add(VendorServer.GSON.toJsonTree(Map.of("province", p, "citys", c))));
            return out;
        });
        // The stores of a city with their distance in km from (lat, lng), nearest first.
        server.route("POST", "sp2Pelraren/wechatmini/stores", r -> {
            String city = r.p("city", "");
            double lat = Double.parseDouble(r.p("lat", "0")), lng = Double.parseDouble(r.p("lng", "0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("stores")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                if (!VendorServer.s(s, "city").equals(city)) continue;
                String[] ll = VendorServer.s(s, "location").split(",");
                s.addProperty("distance", Math.round(km(lat, lng, Double.parseDouble(ll[0]), Double.parseDouble(ll[1])) * 10) / 10.0);
                found.add(s);
            }
            found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            return found;
        });
        // The location service answers in its own shape, the envelope's data being that answer.
        server.route("GET", "sp2Pelraren/txmap/location/ip", r -> {
            String ip = r.p("ip", r.ex.getRemoteAddress().getAddress().getHostAddress());
            JsonObject at = data.getAsJsonObject("ipLocations").getAsJsonObject(ip);
            if (at == null) return VendorServer.obj("status", 375, "message", "no location for " + ip);
            return VendorServer.obj("status", 0, "message", "Success", "result", VendorServer.obj(
                    "ip", ip,
                    "location", VendorServer.obj("lat", at.get("lat"), "lng", at.get("lng")),
                    "ad_info", VendorServer.obj("nation", "中国", "province", at.get("province"), "city", at.get("city"),
                            "district", at.get("district"), "adcode", at.get("adcode"))));
        });
        // Coordinates are kept as they are (this stand-in's map uses the same system), "lat,lng;lat,lng".
        server.route("GET", "sp2Pelraren/txmap/translate", r -> {
            JsonArray out = new JsonArray();
            for (String pair : r.p("locations", "").split(";")) {
                String[] ll = pair.split(",");
                if (ll.length == 2) out.add(VendorServer.obj("lat", Double.parseDouble(ll[0]), "lng", Double.parseDouble(ll[1])));
            }
            return VendorServer.obj("status", 0, "message", "Success", "locations", out);
        });
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
