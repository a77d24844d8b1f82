/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the video catalogue that the
 * older app's channel, filter, album and search screens ask for (com.pelraren.gmzhushou.http.TXhttpRequest,
 * under <server>/assistant/tx/). It answers from the same data/movies.json as Movies: a channel for each
 * class, genre and area; a channel's content; the filtered and sorted list; an album with its
 * episodes; names and titles found by a search word; the ranking. Answers are {result, data}
 * without the envelope, as those screens read them.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.Raw;
import com.pelraren.stub.server.VendorServer.Req;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class OlderCatalogue {
    private static final String BASE = "mobileBFFUrl/assistant/tx/";
    private final VendorServer server;
    private final List<JsonObject> titles = new ArrayList<>();
    /** channel id -> [kind, value]: kind is type (the class), genre or area. */
    private final Map<String, String[]> channels = new LinkedHashMap<>();
    private final JsonObject catalogue;

    OlderCatalogue(VendorServer server) throws IOException {
        this.server = server;
        catalogue = JsonParser.parseString(new String(VendorServer.readData("movies.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("titles")) titles.add(e.getAsJsonObject());
        int n = 1;
        for (String kind : new String[] {"classes", "genres", "areas"}) {
            for (JsonElement e : catalogue.getAsJsonArray(kind)) channels.put("ch" + n++, new String[] {kind, e.getAsString()});
        }
    }

    void register() {
        VendorServer v = server;
        v.route("GET", BASE + "channels", r -> {
            JsonArray list = new JsonArray();
            int order = 0;
            for (Map.Entry<String, String[]> c : channels.entrySet()) {
                list.add(obj("channel_id", c.getKey(), "chi_name", c.getValue()[1], "show_order", order++,
                        "column_id", order, "select_type", "2003", "type", c.getValue()[0]));
            }
            return answer(obj("channels", list));
        });
        v.route("GET", BASE + "content", r -> {
            List<JsonObject> found = inChannel(r.p("channel", ""));
            JsonArray items = new JsonArray();
            for (JsonObject t : found.subList(0, Math.min(found.size(), Math.max(1, r.i("count", 10))))) {
                items.add(obj("module_type", "poster", "comm_item", obj("item_id", s(t, "gmId"), "item_type", "album",
                        "title", s(t, "name"), "s_title", s(t, "directors"), "description", s(t, "desc"),
                        "pic_1920x1080", poster(r), "pic_722x354", poster(r), "pic_354x354", poster(r), "area", s(t, "area"), "genre", String.join(",", tags(t)),
                        "present_year", t.get("year").getAsString(), "tiny_channel_id", r.p("channel", ""), "pay_channel_id", "",
                        "episode_updated", t.get("episodes").getAsString(), "actors", t.get("actors").getAsString().split(","))));
            }
            JsonArray modules = new JsonArray();
            modules.add(obj("index", 0, "items", items));
            JsonArray contents = new JsonArray();
            contents.add(obj("channel_id", r.p("channel", ""), "version", "1", "modules", modules));
            return answer(obj("channel_contents", contents));
        });
        v.route("GET", BASE + "filter", r -> {
            String[] c = channels.get(r.p("siteid", ""));
            JsonObject map = new JsonObject();
            map.add("排序", rows(new String[][] {{"最热", "2"}, {"好评", "1"}, {"最新", "3"}}, true));
            if (c == null || !c[0].equals("areas")) map.add("地区", rows(values("areas", "area"), false));
            JsonArray years = new JsonArray();
            titles.stream().map(t -> t.get("year").getAsInt()).distinct().sorted(Comparator.reverseOrder())
                    .forEach(y -> years.add(y.toString()));
            map.add("年代", rows(values(years, "year"), false));
            if (c == null || !c[0].equals("genres")) map.add("类型", rows(values("genres", "genre"), false));
            JsonArray filters = new JsonArray();
            filters.add(obj("channel_id", r.p("siteid", ""), "multi_filter", obj("filter_map", map)));
            return answer(obj("channel_filters", filters));
        });
        v.route("GET", BASE + "videos", r -> {
            List<JsonObject> found = new ArrayList<>(inChannel(r.p("siteid", "")));
            String filter = URLDecoder.decode(r.p("filter", "-1"), StandardCharsets.UTF_8);
            for (String pattern : filter.split("&")) {
                int eq = pattern.indexOf('=');
                if (eq < 0) continue;
                String key = pattern.substring(0, eq), value = pattern.substring(eq + 1);
                found.removeIf(t -> key.equals("genre") ? !tags(t).contains(value) : !t.get(key).getAsString().equals(value));
            }
            String by = switch (r.p("sortby", "2")) { case "1" -> "doubanScore"; case "3" -> "year"; default -> "heat"; };
            found.sort(Comparator.comparingDouble((JsonObject t) -> t.get(by).getAsDouble()).reversed());
            int size = Math.max(1, r.i("pagesize", 15)), page = Math.max(0, r.i("page", 0));
            JsonArray infos = new JsonArray();
            for (JsonObject t : found.subList(Math.min(found.size(), page * size), Math.min(found.size(), (page + 1) * size))) {
                infos.add(obj("id", s(t, "gmId"), "title", s(t, "name"), "sub_title", s(t, "directors"),
                        "detail_subtitle", s(t, "desc"), "pic_url", poster(r), "image", obj("pic_url", poster(r)),
                        "score", (int) Math.round(t.get("doubanScore").getAsDouble()), "releasetime", t.get("year").getAsString(),
                        "id_type", 0));
            }
            int pages = (found.size() + size - 1) / size;
            return answer(obj("page_count", pages, "total", found.size(), "end", (page + 1) >= pages ? 1 : 0, "infos", infos));
        });
        v.route("GET", BASE + "album", r -> {
            JsonObject t = title(r.p("cid", ""));
            if (t == null) return error(404, "专辑不存在");
            JsonArray videos = new JsonArray();
            for (int i = 1; i <= t.get("episodes").getAsInt(); i++) {
                videos.add(obj("v_id", s(t, "gmId") + "-" + i, "v_title", s(t, "name") + " 第" + i + "集", "v_s_title", "第" + i + "集",
                        "is_trailer", 0, "play_url", server.baseUrl() + "/_stub/page/" + s(t, "gmId") + "-" + i));
            }
            return answer(obj("c_id", s(t, "gmId"), "title", s(t, "name"), "c_description", s(t, "desc"),
                    "score", s(t, "doubanScore"), "year", t.get("year").getAsString(), "area_name", s(t, "area"),
                    "episode_all", t.get("episodes").getAsString(), "video_num", videos.size(), "column_id", t.get("id").getAsInt(),
                    "cover_url", poster(r), "leading_actors", s(t, "actors").split(","), "directors", s(t, "directors").split(","),
                    "videos", videos));
        });
        v.route("GET", BASE + "recommend", r -> {
            JsonObject t = title(r.p("cid", ""));
            JsonArray items = new JsonArray();
            if (t != null) for (JsonObject o : titles) {
                if (o != t && (o.get("type").equals(t.get("type")) || tags(o).stream().anyMatch(tags(t)::contains))) {
                    items.add(obj("cover_id", s(o, "gmId"), "title", s(o, "name"), "second_title", s(o, "directors"),
                            "score", s(o, "doubanScore"), "horizontal_pic_url", poster(r), "type", s(o, "type")));
                }
            }
            return answer(obj("recommend_items", items));
        });
        v.route("GET", BASE + "columns", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : titles) {
                if (t.get("id").getAsString().equals(r.p("column_id", ""))) for (int i = t.get("episodes").getAsInt(); i >= 1; i--) {
                    list.add(obj("cover_id", s(t, "gmId"), "first_vid", s(t, "gmId") + "-" + i, "title", s(t, "name") + " 第" + i + "期",
                            "second_title", s(t, "directors"), "publish_date", t.get("year").getAsString(), "img_url_1", poster(r)));
                }
            }
            return answer(obj("total", list.size(), "column_id", r.p("column_id", ""), "list", list));
        });
        v.route("GET", BASE + "names", r -> {
            String key = r.p("key", "");
            JsonArray list = new JsonArray();
            for (String name : people()) if (!key.isEmpty() && name.contains(key)) list.add(obj("name", name, "pic_url", poster(r), "target", name));
            return answer(obj("total", list.size(), "list", list));
        });
        v.route("GET", BASE + "search", r -> {
            String key = r.p("key", "");
            JsonArray list = new JsonArray();
            for (JsonObject t : titles) {
                if (!key.isEmpty() && (s(t, "name").contains(key) || s(t, "actors").contains(key) || s(t, "directors").contains(key))) {
                    list.add(obj("cover_id", s(t, "gmId"), "title", s(t, "name"), "actor", s(t, "actors"), "director", s(t, "directors"),
                            "pic_url", poster(r), "publish_date", t.get("year").getAsString(), "sub_title", s(t, "type")));
                }
            }
            return answer(obj("total", list.size(), "page_count", 1, "list", list));
        });
        v.route("GET", BASE + "celebrity", r -> { // a person's works: the first page, and a tab per class of them
            String name = r.p("name", "");
            int size = Math.max(1, r.i("pagesize", 15)), page = Math.max(0, r.i("page", 0));
            List<JsonObject> works = works(name, null);
            JsonArray menu = new JsonArray();
            String url = server.baseUrl() + "/" + BASE + "works?name=" + URLEncoder.encode(name, StandardCharsets.UTF_8);
            menu.add(obj("strName", "全部", "strTargetUrl", url));
            for (JsonElement c : catalogue.getAsJsonArray("classes")) {
                if (!works(name, c.getAsString()).isEmpty()) menu.add(obj("strName", c.getAsString(),
                        "strTargetUrl", url + "&type=" + URLEncoder.encode(c.getAsString(), StandardCharsets.UTF_8)));
            }
            return answer(obj("strName", name, "vecMenu", menu, "stVideoList", obj("vecVideo", videos(works, page, size))));
        });
        v.route("GET", BASE + "works", r -> {
            int size = Math.max(1, r.i("pagesize", 15)), page = Math.max(0, r.i("page", 0));
            return answer(obj("vecVideo", videos(works(r.p("name", ""), r.p("type", null)), page, size)));
        });
        // topics: the catalogue's rankings (id, title, sort key), each title list best first
        v.route("GET", BASE + "topic", r -> {
            JsonObject k = ranking(r.p("tid", ""));
            if (k == null) return error(404, "专题不存在");
            JsonArray list = new JsonArray();
            for (JsonObject t : ranked(s(k, "by"))) list.add(obj("id", s(t, "gmId"), "id_type", 1, "title", s(t, "name"),
                    "score", s(t, "doubanScore"), "subtitle", s(t, "directors"), "pic_url", poster(r)));
            return answer(obj("topic_id", s(k, "id"), "topic_name", s(k, "title"), "bg_pic_url", poster(r), "media_list", list));
        });
        v.route("GET", BASE + "special", r -> {
            JsonObject k = ranking(r.p("id", ""));
            if (k == null) return error(404, "专题不存在");
            JsonArray list = new JsonArray();
            for (JsonObject t : ranked(s(k, "by"))) list.add(obj("cid", s(t, "gmId"), "title", s(t, "name"), "score",
                    s(t, "doubanScore"), "subtitle", s(t, "directors"), "picurl", poster(r), "release_year", t.get("year").getAsString()));
            return answer(obj("topic_id", s(k, "id"), "bg_pic_url", poster(r), "media_list", list));
        });
        v.route("GET", BASE + "ranking", r -> {
            List<JsonObject> byHeat = new ArrayList<>(titles);
            byHeat.sort(Comparator.comparingDouble((JsonObject t) -> t.get("heat").getAsDouble()).reversed());
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(byHeat.size(), Math.max(1, r.i("count", 8))); i++) {
                list.add(obj("cover_id", s(byHeat.get(i), "gmId"), "title", s(byHeat.get(i), "name"), "rank", i + 1, "pic_url", poster(r)));
            }
            return answer(obj("total", list.size(), "page_count", 1, "list", list));
        });
    }

    private List<JsonObject> inChannel(String id) {
        String[] c = channels.get(id);
        Predicate<JsonObject> in = c == null ? t -> false
                : c[0].equals("classes") ? t -> s(t, "type").equals(c[1])
                : c[0].equals("genres") ? t -> tags(t).contains(c[1]) : t -> s(t, "area").equals(c[1]);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles) if (in.test(t)) found.add(t);
        found.sort(Comparator.comparingDouble((JsonObject t) -> t.get("heat").getAsDouble()).reversed());
        return found;
    }

    private List<JsonObject> works(String name, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles) {
            if (!name.isEmpty() && List.of((s(t, "actors") + "," + s(t, "directors")).split(",")).contains(name)
                    && (type == null || s(t, "type").equals(type))) found.add(t);
        }
        return found;
    }

    private JsonArray videos(List<JsonObject> works, int page, int size) {
        JsonArray list = new JsonArray();
        for (JsonObject t : works.subList(Math.min(works.size(), page * size), Math.min(works.size(), (page + 1) * size))) {
            list.add(obj("strId", s(t, "gmId"), "strTitle", s(t, "name"), "strPic", server.baseUrl() + "/_stub/files/poster.png"));
        }
        return list;
    }

    private JsonObject ranking(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("rankings")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> ranked(String by) {
        List<JsonObject> sorted = new ArrayList<>(titles);
        sorted.sort(Comparator.comparingDouble((JsonObject t) -> t.get(by).getAsDouble()).reversed());
        return sorted;
    }

    private JsonObject title(String gmId) {
        for (JsonObject t : titles) if (s(t, "gmId").equals(gmId)) return t;
        return null;
    }

    private static List<String> tags(JsonObject t) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("tagList")) out.add(e.getAsString());
        return out;
    }

    private List<String> people() {
        List<String> out = new ArrayList<>();
        for (JsonObject t : titles) for (String p : (s(t, "actors") + "," + s(t, "directors")).split(",")) if (!out.contains(p)) out.add(p);
        return out;
    }

    private String[][] values(String kind, String key) {
        return values(catalogue.getAsJsonArray(kind), key);
    }

    private static String[][] values(JsonArray names, String key) {
        String[][] out = new String[names.size() + 1][];
        out[0] = new String[] {"全部", "-1"};
        for (int i = 0; i < names.size(); i++) out[i + 1] = new String[] {names.get(i).getAsString(), key + "=" + names.get(i).getAsString()};
        return out;
    }

    /** A filter row: chips with their pattern (or, for the sort row, their sortby). */
    private static JsonArray rows(String[][] chips, boolean sort) {
        JsonArray row = new JsonArray();
        for (int i = 0; i < chips.length; i++) {
            row.add(obj("chi_name", chips[i][0], "show_order", String.valueOf(i), sort ? "sortby" : "pattern", chips[i][1],
                    "list_route_type", sort ? "sort" : "filter"));
        }
        return row;
    }

    private String poster(Req r) {
        return server.baseUrl() + "/_stub/files/poster.png";
    }

    private static Raw answer(JsonObject data) {
        return new Raw(200, obj("result", obj("ret", 0, "code", 0, "msg", "ok"), "data", data));
    }

    private static Raw error(int code, String msg) {
        return new Raw(200, obj("result", obj("ret", code, "code", code, "msg", msg), "data", null));
    }
}
