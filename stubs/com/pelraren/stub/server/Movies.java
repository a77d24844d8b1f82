/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the movie catalogue read from
 * data/movies.json (titles with their class, genres, area, year, score and play sources), filtered,
 * ranked and searched per request, and each user's collections (want-to-watch and have-seen).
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Movies {
    /** collectAsset's status: 0 want to watch, 1 have seen. */
    static final int WANT_WATCH = 0, HAVE_SEEN = 1;
    /** The view ids that view/getConfig names: the guide, the Movies tab and the Gmax page. */
    static final int GUIDE_VIEW = 10001, MOVIE_VIEW = 10003, GMAX_VIEW = 10002, HELP_VIEW = 10005;

    private final VendorServer server;
    final Gmax gmax;
    private final JsonObject catalogue;
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();            // gmId -> title
    private final Map<String, Map<String, Integer>> collections = new HashMap<>();   // openId -> gmId -> status, oldest first
    private final List<String[]> filters = new ArrayList<>();                          // the filtered rows asked for: {class, genre}
    /** A filtered row's topic id: FILTERED + its index in filters (the rankings' ids are below it). */
    private static final int FILTERED = 1000;

    Movies(VendorServer server) throws IOException {
        this.server = server;
        gmax = new Gmax(server);
        catalogue = JsonParser.parseString(new String(VendorServer.readData("movies.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("titles")) titles.put(s(e.getAsJsonObject(), "gmId"), e.getAsJsonObject());
    }

    void register() {
        VendorServer v = server;
        gmax.register();
        v.route("POST", "mobileBFFUrl/app/v4/asset/gmDetail", r -> {
            JsonObject t = titles.get(r.p("gmId", ""));
            if (t == null) throw new ApiError(404, "影片不存在");
            return detail(t, r);
        });
        v.route("POST", "mobileBFFUrl/app/v4/asset/collectAsset", r -> {
            String openId = s(r.user(), "openId"), gmId = r.p("resourceId", "");
            if (!titles.containsKey(gmId)) throw new ApiError(404, "影片不存在");
            int status = r.i("status", WANT_WATCH);
            Map<String, Integer> mine = collections.computeIfAbsent(openId, k -> new LinkedHashMap<>());
            mine.remove(gmId);
            mine.put(gmId, status);
            return status == HAVE_SEEN ? "已标记为看过" : "收藏成功";
        });
        v.route("POST", "mobileBFFUrl/app/v4/asset/collect/delete", r -> {
            Map<String, Integer> mine = collections.getOrDefault(s(r.user(), "openId"), new LinkedHashMap<>());
            JsonArray ids = r.body.has("resourceIds") ? r.body.getAsJsonArray("resourceIds") : new JsonArray();
            int removed = 0;
            for (JsonElement id : ids) if (mine.remove(id.getAsString()) != null) removed++;
            return "已取消收藏 " + removed;
        });
        v.route("POST", "mobileBFFUrl/app/v4/asset/collect/pageQuery", r -> {
            int status = r.i("status", WANT_WATCH);
            List<JsonObject> list = new ArrayList<>();
            List<Map.Entry<String, Integer>> mine = new ArrayList<>(collections.getOrDefault(s(r.user(), "openId"), Map.of()).entrySet());
            for (int i = mine.size() - 1; i >= 0; i--) { // newest first
                if (mine.get(i).getValue() == status) list.add(detail(titles.get(mine.get(i).getKey()), r));
            }
            return page(list, r.i("currentPage", 1), r.i("pageSize", 10));
        });
        v.route("POST", "mobileBFFUrl/app/v4/user/getUserVideoCollectionInfo", r -> {
            JsonObject u = server.accounts.find(r.p("uid", ""));
            if (u == null) throw new ApiError(404, "用户不存在");
            int want = 0, seen = 0;
            for (int status : collections.getOrDefault(s(u, "openId"), Map.of()).values()) if (status == HAVE_SEEN) seen++; else want++;
            return obj("unWatchCount", want, "watchCount", seen);
        });
        v.route("POST", "mobileBFFUrl/app/v4/specialTopic/getSpecialTopic", r -> {
            int filter = r.i("id", 1) - FILTERED;
            if (filter >= 0 && filter < filters.size()) return filtered(filters.get(filter)[0], filters.get(filter)[1], r);
            JsonObject ranking = null;
            for (JsonElement e : catalogue.getAsJsonArray("rankings")) if (s(e.getAsJsonObject(), "id").equals(r.p("id", "1"))) ranking = e.getAsJsonObject();
            if (ranking == null) throw new ApiError(404, "榜单不存在");
            return row(ranking, r);
        });
        v.route("POST", "mobileBFFUrl/app/v4/movieFilter/search", r -> {
            String cls = r.p("videoType", "全部"), genre = r.p("classification", "全部");
            List<JsonObject> rows = new ArrayList<>();
            if ("全部".equals(cls) && "全部".equals(genre)) { // the selected lists: one row per ranking, opened as its top list
                for (JsonElement e : catalogue.getAsJsonArray("rankings")) rows.add(row(e.getAsJsonObject(), r));
            } else {
                JsonObject row = filtered(cls, genre, r);
                if (row.getAsJsonArray("items").size() > 0) rows.add(row);
            }
            return obj("ret", true, "code", 200, "data", page(rows, r.i("currentPage", 1), r.i("pageSize", 10)));
        });
        v.route("POST", "mobileBFFUrl/app/v4/search/searchByName", r -> {
            String word = r.p("name", "").trim();
            List<JsonObject> found = new ArrayList<>();
            if (!word.isEmpty()) for (JsonObject t : titles.values()) {
                if (s(t, "name").contains(word) || s(t, "actors").contains(word) || t.getAsJsonArray("tagList").toString().contains(word)) {
                    JsonObject rec = detail(t, r);
                    rec.addProperty("highlightValue", s(t, "name").replace(word, "<em>" + word + "</em>"));
                    found.add(rec);
                }
            }
            JsonObject p = page(found, r.i("page", 1), r.i("pageSize", 20));
            return obj("records", p.get("data"), "total", found.size());
        });
        v.route("POST", "mobileBFFUrl/app/v4/search/searchVideoNameByPrefixName", r -> {
            String prefix = r.p("name", "").trim();
            JsonArray records = new JsonArray();
            if (!prefix.isEmpty()) for (JsonObject t : titles.values()) {
                String name = s(t, "name");
                if (name.startsWith(prefix) && records.size() < r.i("pageSize", 10)) {
                    records.add(obj("word", name, "highlightValue", "<em>" + prefix + "</em>" + name.substring(prefix.length())));
                }
            }
            return obj("total", records.size(), "records", records);
        });
        v.route("POST", "mobileBFFUrl/app/v4/view/getConfig", r -> obj("view", obj("guide", GUIDE_VIEW, "movie", MOVIE_VIEW)));
        v.route("POST", "mobileBFFUrl/app/v4/view/getPage", r -> {
            int view = r.i("viewId", 0);
            return view == MOVIE_VIEW ? moviePage() : view == GMAX_VIEW ? gmax.gmaxPage() : view == HELP_VIEW ? gmax.helpPage()
                    : view == Tasks.TASK_VIEW ? server.tasks.page(r.user()) : server.community.viewPage(view);
        });
        v.route("POST", "mobileBFFUrl/app/v4/search/searchByMovieTag", r -> {
            String scene = r.p("sceneName", "");
            List<JsonObject> kinds = new ArrayList<>();
            if (r.body.has("kindResList")) r.body.getAsJsonArray("kindResList").forEach(k -> kinds.add(k.getAsJsonObject()));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : titles.values()) {
                boolean ok = scene.isEmpty() || s(t, "type").equals(scene);
                for (JsonObject k : kinds) {
                    if (!k.has("tagName") || k.get("tagName").isJsonNull()) continue;
                    String tag = s(k, "tagName");
                    ok &= switch (s(k, "kindCode")) {
                        case "area" -> s(t, "area").equals(tag);
                        case "year" -> t.get("year").getAsString().equals(tag);
                        default -> t.getAsJsonArray("tagList").toString().contains("\"" + tag + "\"");
                    };
                }
                if (ok) found.add(detail(t, r));
            }
            return page(found, r.i("currentPage", 1), r.i("pageSize", 12));
        });
        v.route("POST", "mobileBFFUrl/app/v4/search/rec", r -> {
            String word = r.p("name", "").trim();
            List<JsonObject> byHeat = new ArrayList<>(titles.values());
            byHeat.sort(Comparator.comparingDouble((JsonObject t) -> t.get("heat").getAsDouble()).reversed());
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject t : byHeat) if (word.isEmpty() || !s(t, "name").contains(word)) recs.add(detail(t, r));
            JsonObject p = page(recs, r.i("page", 1), r.i("pageSize", 6));
            return obj("records", p.get("data"), "total", recs.size());
        });
        v.route("POST", "mobileBFFUrl/app/v4/search/keyword", r -> obj("keywords", catalogue.get("keywords"), "group", "hot"));
    }

    /** The Movies tab: banner, hot list, the class rows (movieFilter), the filters (overallScreen) and the Gmax entry. */
    private JsonObject moviePage() {
        List<JsonObject> byHeat = new ArrayList<>(titles.values());
        byHeat.sort(Comparator.comparingDouble((JsonObject t) -> t.get("heat").getAsDouble()).reversed());
        JsonArray banner = new JsonArray(), hot = new JsonArray();
        for (int i = 0; i < Math.min(10, byHeat.size()); i++) {
            JsonObject t = byHeat.get(i);
            JsonObject card = obj("id", t.get("id"), "type", 1, "title", s(t, "name"), "subtitle", s(t, "directors"),
                    "description", s(t, "desc"), "background", server.baseUrl() + "/_stub/files/poster.png",
                    "jumpUrl", "page://movie/detail?gmId=" + s(t, "gmId"), "sort", String.valueOf(i + 1), "dataType", 1,
                    "dataAssociateId", s(t, "gmId"));
            (i < 4 ? banner : hot).add(card);
        }
        JsonArray scenes = new JsonArray();
        for (JsonElement c : catalogue.getAsJsonArray("classes")) {
            JsonArray years = new JsonArray();
            titles.values().stream().map(t -> t.get("year").getAsString()).distinct().sorted(Comparator.reverseOrder()).forEach(years::add);
            scenes.add(obj("sceneCode", c.getAsString(), "sceneName", c.getAsString(), "kindResList", List.of(
                    kind("genre", "类型", catalogue.getAsJsonArray("genres")), kind("area", "地区", catalogue.getAsJsonArray("areas")),
                    kind("year", "年代", years))));
        }
        JsonArray gmax = new JsonArray();
        gmax.add(obj("id", 1, "type", 1, "title", "Gmax", "subtitle", "4K", "background", server.baseUrl() + "/_stub/files/poster.png",
                "jumpUrl", "page://movie4k?pageId=" + GMAX_VIEW));
        JsonArray sections = new JsonArray();
        sections.add(section(1, "bannerList", "", banner, null));
        sections.add(section(2, "hotList", "热门推荐", hot, null));
        JsonArray classes = new JsonArray(); // the selected page's classes, each with the genres its titles carry
        for (JsonElement c : catalogue.getAsJsonArray("classes")) {
            JsonArray genres = new JsonArray();
            for (JsonObject t : titles.values()) {
                if (!s(t, "type").equals(c.getAsString())) continue;
                for (JsonElement g : t.getAsJsonArray("tagList")) if (!genres.contains(g)) genres.add(g);
            }
            classes.add(obj("id", classes.size() + 1, "type", 1, "title", c.getAsString(), "extend", obj("Classification", genres).toString()));
        }
        sections.add(section(3, "movieFilter", "精选片单", classes, null));
        sections.add(section(4, "overallScreen", "综合筛选", null, scenes));
        JsonObject vip = section(5, "vipEntrance", "Gmax", gmax, null);
        vip.addProperty("jumpUrl", "page://movie4k?pageId=" + GMAX_VIEW);
        sections.add(vip);
        return obj("id", MOVIE_VIEW, "name", "影视", "sections", sections);
    }

    /** A filtered row (class · genre), with the topic id that opens it as its own list. */
    private JsonObject filtered(String cls, String genre, Req r) {
        int at = -1;
        for (int i = 0; i < filters.size(); i++) if (filters.get(i)[0].equals(cls) && filters.get(i)[1].equals(genre)) at = i;
        if (at < 0) { at = filters.size(); filters.add(new String[]{cls, genre}); }
        Predicate<JsonObject> match = t -> ("全部".equals(cls) || s(t, "type").equals(cls))
                && ("全部".equals(genre) || t.getAsJsonArray("tagList").toString().contains("\"" + genre + "\""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles.values()) if (match.test(t)) found.add(t);
        return row(FILTERED + at, cls + " · " + genre, found, r);
    }

    /** A ranking as a row: its titles best first. */
    private JsonObject row(JsonObject ranking, Req r) {
        String by = s(ranking, "by");
        List<JsonObject> sorted = new ArrayList<>(titles.values());
        sorted.sort(Comparator.comparingDouble((JsonObject t) -> t.get(by).getAsDouble()).reversed());
        return row(ranking.get("id").getAsInt(), s(ranking, "title"), sorted, r);
    }

    /** A list of titles as a row, with the row's look (confStr) and date. */
    private JsonObject row(int id, String title, List<JsonObject> sorted, Req r) {
        JsonArray items = new JsonArray();
        int sort = 1;
        for (JsonObject t : sorted.subList(0, Math.min(20, sorted.size()))) {
            JsonObject item = item(t, r);
            item.addProperty("sort", sort++);
            items.add(item);
        }
        String cover = server.baseUrl() + "/_stub/files/poster.png";
        return obj("id", id, "title", title, "items", items,
                "status", 1, "mediaType", 1, "maxTotalView", items.size(), "updatedAt", "2026-12-01 10:00:00",
                "confStr", obj("description", title, "horizontalCover", cover, "recId", String.valueOf(id),
                        "subtitle", "", "type", "1", "verticalCover", cover).toString());
    }

    private static JsonObject section(int id, String type, String title, JsonArray items, JsonArray movieResList) {
        return obj("id", id, "type", type, "title", title, "items", items == null ? new JsonArray() : items,
                "movieResList", movieResList == null ? new JsonArray() : movieResList);
    }

    private static JsonObject kind(String code, String name, JsonArray tags) {
        JsonArray list = new JsonArray();
        list.add(obj("tagKeywords", "", "tagName", "全部"));
        for (JsonElement t : tags) list.add(obj("tagKeywords", t.getAsString(), "tagName", t.getAsString()));
        return obj("kindCode", code, "kindName", name, "renderType", 1, "tagResList", list);
    }

    private boolean collected(String gmId, Req r) {
        JsonObject u = r.userOrNull();
        return u != null && collections.getOrDefault(s(u, "openId"), Map.of()).containsKey(gmId);
    }

    /** A title in the asset form (detail, search record, collection entry), with its play sources. */
    private JsonObject detail(JsonObject t, Req r) {
        String gmId = s(t, "gmId");
        JsonArray sources = new JsonArray();
        int id = 1;
        for (JsonElement e : t.getAsJsonArray("sources")) {
            JsonObject src = e.getAsJsonObject();
            sources.add(obj("id", id++, "gmId", gmId, "name", s(src, "name"), "cover", "", "currentIndex", 1,
                    "isEnd", 1, "isFree", 1, "partner", src.get("partner"), "status", 1,
                    "intent", obj("from", s(src, "package"), "icon", "", "df_icon", "",
                            "gm_intent", obj("id", 1, "n", s(t, "name"), "p", s(src, "package"), "source", s(src, "name"), "u", "",
                                    "gm_is", obj("episode", "1", "i", gmId, "m", 0)))));
        }
        return obj("gmId", gmId, "id", t.get("id"), "name", s(t, "name"), "type", s(t, "type"), "area", s(t, "area"),
                "year", t.get("year"), "onlineDate", t.get("year").getAsString() + "-01-01 00:00:00",
                "releaseTime", t.get("year").getAsString() + "-01-01", "actors", s(t, "actors"), "directors", s(t, "directors"), "desc", s(t, "desc"),
                "doubanScore", s(t, "doubanScore"), "heat", t.get("heat"), "tagList", t.get("tagList"),
                "focusName", String.join("·", List.of(s(t, "type"), s(t, "area"))), "allIndex", t.get("episodes"),
                "cover", server.baseUrl() + "/_stub/files/poster.png", "isCollected", collected(gmId, r),
                "gmVideoExtNew", sources, "status", 1, "onlineState", 1);
    }

    /** A title as a list item (rows, rankings). */
    private JsonObject item(JsonObject t, Req r) {
        String gmId = s(t, "gmId");
        return obj("id", t.get("id"), "gmId", gmId, "title", s(t, "name"), "subtitle", s(t, "directors"),
                "description", s(t, "desc"), "verticalCover", server.baseUrl() + "/_stub/files/poster.png",
                "category", String.join("，", new ArrayList<String>() {{ t.getAsJsonArray("tagList").forEach(x -> add(x.getAsString())); }}),
                "actors", s(t, "actors"), "releaseTime", t.get("year").getAsString() + "-01-01", "releaseArea", s(t, "area"),
                "doubanScore", s(t, "doubanScore"), "isCollected", collected(gmId, r), "type", 1);
    }
}
