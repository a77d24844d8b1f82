/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the Gmax 4K service of the
 * movie part (data/movies.json "gmax"): its page, members' rights (none until a test buys one), each user's cloud library, the
 * Gmax sign-in of a projector, the projector's cache records and the commands that change them,
 * the bound projectors' extra information (online, Gmax account), the selections and the help page.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.page;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Req;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gmax {
    /** Record states the app shows: 0 waiting, 1 caching, 2 paused, 6 deleted. */
    static final int WAITING = 0, CACHING = 1, PAUSED = 2, DELETED = 6;

    private final VendorServer server;
    private final JsonObject gmax;
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();           // gmId -> title (Gmax ones)
    private final Map<String, Map<String, Integer>> clouds = new HashMap<>();       // openId -> gmId -> typeId
    private final Map<String, String> deviceAccounts = new HashMap<>();             // SN -> openId signed in on it
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();   // SN -> programId -> record
    private final Map<String, Map<String, String>> members = new java.util.concurrent.ConcurrentHashMap<>(); // mobile -> right -> end time

    Gmax(VendorServer server) throws IOException {
        this.server = server;
        JsonObject catalogue = JsonParser.parseString(new String(VendorServer.readData("movies.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        gmax = catalogue.getAsJsonObject("gmax");
        List<String> ids = new ArrayList<>();
        gmax.getAsJsonArray("titles").forEach(e -> ids.add(e.getAsString()));
        for (JsonElement e : catalogue.getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            if (ids.contains(s(t, "gmId"))) titles.put(s(t, "gmId"), t);
        }
    }

    void register() {
        VendorServer v = server;
        v.route("POST", "mobileBFFUrl/app/v4/member/getUserRights", r -> {
            Map<String, String> mine = members.getOrDefault(s(r.user(), "mobile"), Map.of());
            JsonObject rights = new JsonObject();
            // each right asked for is answered; one not bought has no end time (an empty answer is "no data" to the app)
            for (JsonElement right : r.body.has("rights") ? r.body.getAsJsonArray("rights") : new JsonArray()) {
                rights.add(right.getAsString(), obj("bindStatus", mine.containsKey(right.getAsString()), "supplierCode", right.getAsString(),
                        "vipEndTime", mine.get(right.getAsString())));
            }
            return rights;
        });
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/videoInfo", r -> videoInfo(title(r.p("gmId", "")), s(r.user(), "openId")));
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/cloud/add", r -> {
            JsonObject t = title(r.p("gmId", ""));
            clouds.computeIfAbsent(s(r.user(), "openId"), k -> new LinkedHashMap<>()).put(s(t, "gmId"), r.i("typeId", typeId(t)));
            return "已加入云端片库";
        });
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/cloud/del", r -> {
            Map<String, Integer> mine = clouds.getOrDefault(s(r.user(), "openId"), new LinkedHashMap<>());
            JsonArray removed = new JsonArray();
            for (JsonElement id : r.body.has("gmIds") ? r.body.getAsJsonArray("gmIds") : new JsonArray()) {
                if (mine.remove(id.getAsString()) != null) removed.add(id);
            }
            return obj("gmIds", removed);
        });
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/cloud/pageQuery", r -> {
            int typeId = r.i("typeId", 0);
            List<JsonObject> list = new ArrayList<>();
            List<Map.Entry<String, Integer>> mine = new ArrayList<>(clouds.getOrDefault(s(r.user(), "openId"), Map.of()).entrySet());
            for (int i = mine.size() - 1; i >= 0; i--) { // newest first
                if (typeId != 0 && mine.get(i).getValue() != typeId) continue;
                JsonObject t = titles.get(mine.get(i).getKey());
                list.add(obj("gmId", s(t, "gmId"), "title", s(t, "name"), "doubanScore", s(t, "doubanScore"),
                        "gmStatus", 1, "showStatus", 1, "status", 1, "vthumbUrl", poster()));
            }
            JsonObject p = page(list, r.i("currentPage", 1), r.i("pageSize", 12));
            return obj("list", p.get("data"), "paginator", p.get("paginator"));
        });
        v.route("POST", "mobileBFFUrl/app/v4/device/listDeviceExtraInfo", r -> {
            // Asked with or without the user's headers (the device pages send none): a bound SN answers.
            JsonObject out = new JsonObject();
            if (r.body.has("serialNos")) for (JsonElement e : r.body.getAsJsonArray("serialNos")) {
                JsonObject d = server.accounts.devices.get(e.getAsString());
                if (d == null) continue;
                // online while the projector is on the network; one no Gmax account signed in to has an empty openId.
                // its system and Bluetooth address as the projector stand-in reports them
                out.add(s(d, "sn"), obj("serialNo", s(d, "sn"), "isOnline", server.online.test(s(d, "sn")), "openId", deviceAccounts.getOrDefault(s(d, "sn"), ""),
                        "features", "{}", "androidVersion", "Android 10", "bluetoothMacAddress", "02:00:00:00:00:02"));
            }
            return out;
        });
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/deviceLogin", r -> {
            String sn = mine(r);
            deviceAccounts.put(sn, s(r.user(), "openId"));
            return "登录成功";
        });
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/getRecords", r -> {
            String sn = mine(r);
            List<Integer> states = new ArrayList<>();
            if (r.body.has("status")) r.body.getAsJsonArray("status").forEach(e -> states.add(e.getAsInt()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : records.getOrDefault(sn, Map.of()).values()) {
                if (states.isEmpty() || states.contains(rec.get("status").getAsInt())) list.add(rec);
            }
            JsonObject p = page(list, r.i("pageNo", 1), r.i("pageSize", 50));
            return obj("list", p.get("data"), "paginator", p.get("paginator"));
        });
        v.route("POST", "mobileBFFUrl/app/v4/blue4k/sendCommand", r -> {
            String sn = mine(r);
            Map<String, JsonObject> recs = records.computeIfAbsent(sn, k -> new LinkedHashMap<>());
            for (JsonElement c : r.body.getAsJsonArray("commands")) {
                JsonObject command = c.getAsJsonObject();
                int action = command.get("action").getAsInt();
                for (JsonElement vEl : command.getAsJsonArray("videos")) {
                    JsonObject video = vEl.getAsJsonObject();
                    String programId = video.get("programId").getAsString();
                    JsonObject rec = recs.get(programId);
                    switch (action) {
                        case 1 -> { // add to the projector's cache queue
                            JsonObject t = byProgram(programId);
                            recs.put(programId, obj("serialNo", sn, "programId", Integer.parseInt(programId),
                                    "showId", s(t, "gmId"), "showName", s(t, "name"), "videoName", s(t, "name"),
                                    "videoSize", String.valueOf(size(t)), "vthumbUrl", poster(), "poster", poster(),
                                    "status", WAITING, "progress", 0, "index", -1, "errorCode", ""));
                        }
                        case 2 -> { if (rec != null) rec.addProperty("status", PAUSED); }
                        case 3 -> { if (rec != null) rec.addProperty("status", CACHING); }
                        case 4 -> { if (rec != null) rec.addProperty("status", DELETED); }
                        case 5 -> { } // tells the projector to carry the queue out now: no state of its own
                        default -> throw new ApiError(400, "未知指令 " + action);
                    }
                }
            }
            return "指令已下发";
        });
        // The Gmax selections (mediaType 3): a row for each cloud type, its Gmax titles, collected as the user's cloud says.
        v.route("POST", "mobileBFFUrl/app/v4/specialTopic/filter", r -> {
            Map<String, Integer> mine = clouds.getOrDefault(s(r.user(), "openId"), Map.of());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : gmax.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonObject t : titles.values()) {
                    if (typeId(t) != type.get("typeId").getAsInt()) continue;
                    items.add(obj("id", t.get("id"), "gmId", s(t, "gmId"), "title", s(t, "name"), "subtitle", s(t, "directors"),
                            "description", s(t, "desc"), "doubanScore", s(t, "doubanScore"), "actors", s(t, "actors"),
                            "category", s(t, "type"), "releaseArea", s(t, "area"), "releaseTime", t.get("year").getAsString(),
                            "verticalCover", poster(), "type", typeId(t), "anglePosition", 0, "angleType", 0, "isCollected", mine.containsKey(s(t, "gmId")),
                            "extend", obj("typeName", s(t, "type"), "size", String.format("%.1fG", size(t) / 1073741824.0)).toString()));
                }
                rows.add(obj("id", type.get("typeId"), "title", s(type, "typeName") + "精选", "confStr", "", "mediaType", 3, "status", 1, "items", items));
            }
            JsonObject p = page(rows, r.i("currentPage", 1), r.i("pageSize", 10));
            return obj("list", p.get("data"), "paginator", p.get("paginator"));
        });
    }

    /** A purchase of the right until the end time: every user is unpaid until a test's own call makes one a member. */
    void member(String mobile, String right, String endTime) {
        members.computeIfAbsent(mobile, k -> new java.util.concurrent.ConcurrentHashMap<>()).put(right, endTime);
    }

    /** The Gmax help page (view HELP_VIEW): the help entries of the data file as one section. */
    JsonObject helpPage() {
        JsonArray items = new JsonArray();
        for (JsonElement e : gmax.getAsJsonArray("help")) {
            JsonObject h = e.getAsJsonObject();
            items.add(obj("id", items.size() + 1, "title", s(h, "title"), "description", s(h, "description")));
        }
        JsonArray sections = new JsonArray();
        sections.add(section(1, "helpList", "帮助文档", items));
        return obj("id", Movies.HELP_VIEW, "name", "帮助文档", "sections", sections);
    }

    /** The Gmax page (view GMAX_VIEW): banner of titles, member card, local library, cloud library by type, logo. */
    JsonObject gmaxPage() {
        JsonArray banner = new JsonArray(), cloud = new JsonArray(), logo = new JsonArray();
        for (JsonObject t : titles.values()) {
            if (banner.size() < 3) banner.add(obj("id", t.get("id"), "title", s(t, "name"), "subtitle", s(t, "directors"),
                    "background", poster(), "jumpUrl", "page://gmax/detail?gmId=" + s(t, "gmId")));
        }
        for (JsonElement e : gmax.getAsJsonArray("types")) {
            JsonObject type = e.getAsJsonObject();
            cloud.add(obj("id", type.get("typeId"), "title", s(type, "typeName"), "background", poster(),
                    "jumpUrl", "page://gmax/cloud?typeId=" + type.get("typeId").getAsInt() + "&typeName=" + s(type, "typeName")));
        }
        logo.add(obj("id", 1, "title", "Gmax", "background", poster()));
        JsonArray sections = new JsonArray();
        sections.add(section(1, "bannerList4k", "", banner));
        sections.add(section(2, "vipCard", "Gmax会员", new JsonArray()));
        JsonObject local = section(3, "gmaxLocalLibrary", "本地片库", new JsonArray());
        local.addProperty("subtitle", "已缓存到投影的影片");
        sections.add(local);
        JsonArray picks = new JsonArray();
        for (JsonObject t : titles.values()) if (picks.size() < 2) picks.add(obj("id", t.get("id"), "title", s(t, "name"), "subtitle", s(t, "directors"), "background", poster()));
        sections.add(section(6, "gmaxSelected", "往期精选", picks));
        JsonObject cloudRow = section(4, "cloudLibrary", "云端片库", cloud);
        cloudRow.addProperty("extend", obj("storageDesc", "云端片库不占用投影存储").toString());
        sections.add(cloudRow);
        sections.add(section(5, "bottomLogo", "", logo));
        return obj("id", Movies.GMAX_VIEW, "name", "Gmax", "sections", sections);
    }

    private static JsonObject section(int id, String type, String title, JsonArray items) {
        return obj("id", id, "type", type, "title", title, "items", items, "movieResList", new JsonArray());
    }

    /** The SN of the request, which has to be one of the user's bound projectors. */
    private String mine(Req r) {
        String sn = r.p("serialNo", "").trim().toUpperCase();
        for (JsonObject d : server.accounts.devicesOf(s(r.user(), "openId"))) if (s(d, "sn").equals(sn)) return sn;
        throw new ApiError(403, "设备未绑定到当前账号");
    }

    private JsonObject title(String gmId) {
        JsonObject t = titles.get(gmId);
        if (t == null) throw new ApiError(404, "影片不存在");
        return t;
    }

    private JsonObject byProgram(String programId) {
        for (JsonObject t : titles.values()) if (String.valueOf(programId(t)).equals(programId)) return t;
        throw new ApiError(404, "影片不存在");
    }

    private static int programId(JsonObject t) { return 100000 + t.get("id").getAsInt(); }

    /** The 4K file's size: about 1.5 GB per half hour of a film, per episode of a series. */
    private static long size(JsonObject t) {
        long parts = Math.max(1, t.get("episodes").getAsLong());
        return parts * (3L << 29) + t.get("id").getAsLong() * (1L << 20);
    }

    private int typeId(JsonObject t) {
        for (JsonElement e : gmax.getAsJsonArray("types")) {
            if (s(e.getAsJsonObject(), "typeName").equals(s(t, "type"))) return e.getAsJsonObject().get("typeId").getAsInt();
        }
        return 0;
    }

    /** The performers as the app reads them: JSON text of {person: [{id, name, charactor, thumbUrl}]}. */
    private String actors(JsonObject t) {
        JsonArray person = new JsonArray();
        for (String name : s(t, "actors").split(",")) person.add(obj("id", person.size() + 1, "name", name, "charactor", "", "thumbUrl", poster()));
        return obj("person", person).toString();
    }

    private String poster() { return server.baseUrl() + "/_stub/files/poster.png"; }

    private JsonObject videoInfo(JsonObject t, String openId) {
        return obj("gmId", s(t, "gmId"), "id", t.get("id"), "programId", programId(t), "showId", s(t, "gmId"),
                "title", s(t, "name"), "description", s(t, "desc"), "area", s(t, "area"), "category", s(t, "type"),
                "subCategory", String.join("、", new ArrayList<String>() {{ t.getAsJsonArray("tagList").forEach(x -> add(x.getAsString())); }}),
                "releaseDate", t.get("year").getAsString() + "-01-01", "doubanScore", s(t, "doubanScore"),
                "episodeCount", t.get("episodes"), "duration", 120, "performerList", actors(t), "directorList", s(t, "directors"),
                "resolution", "4K", "hdrType", "HDR10", "frameRate", "60", "playFeatureRate", "80",
                "videoSize", size(t), "vthumbUrl", poster(), "thumbUrl", poster(), "showStatus", 1, "status", 1, "gmStatus", 1,
                "typeId", typeId(t), "typeName", s(t, "type"),
                "isCollected", clouds.getOrDefault(openId, Map.of()).containsKey(s(t, "gmId")));
    }
}
