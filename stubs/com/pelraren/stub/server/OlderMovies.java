/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the older app's movie page and
 * the screens it opens, under <server>/assistant/movie/ (com.pelraren.gmzhushou.http.HttpRequest),
 * from the same data/movies.json as Movies: the home sections (every title under its class), the
 * banner (the hottest titles), the specials (the catalogue's rankings) and a special's titles, the
 * eleven sections with their categories (the genres), the areas and years, the filtered list (class,
 * genre, area, year, word; by page) and a title's detail with its related titles.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.ApiError;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class OlderMovies {
    private static final String BASE = "mobileBFFUrl/assistant/movie/";
    /** The movie page's sections, in the order it lays them out. */
    static final List<String> SECTIONS = List.of("电影", "电视剧", "综艺", "纪实", "动漫", "财经", "教育", "音乐", "生活", "体育", "微电影");
    private final VendorServer server;
    private final JsonObject catalogue;
    private final List<JsonObject> titles = new ArrayList<>();

    OlderMovies(VendorServer server) throws IOException {
        this.server = server;
        catalogue = JsonParser.parseString(new String(VendorServer.readData("movies.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("titles")) titles.add(e.getAsJsonObject());
    }

    private String poster() {
        return server.baseUrl() + "/_stub/files/poster.png";
    }

    private JsonObject item(JsonObject t) {
        return obj("id", s(t, "gmId"), "title", s(t, "name"), "description", s(t, "desc"), "image", poster(),
                "kind", String.join(",", tags(t)), "actors", s(t, "actors"), "category", s(t, "type"),
                "year", s(t, "year"), "last_index", s(t, "episodes"), "all_index", s(t, "episodes"));
    }

    private static List<String> tags(JsonObject t) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("tagList")) out.add(e.getAsString());
        return out;
    }

    private List<JsonObject> ranked(String by) {
        List<JsonObject> sorted = new ArrayList<>(titles);
        sorted.sort(Comparator.comparingDouble((JsonObject t) -> t.get(by).getAsDouble()).reversed());
        return sorted;
    }

    private JsonObject ranking(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("rankings")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, "专题不存在");
    }

    void register() {
        VendorServer v = server;
        v.route("GET", BASE + "home", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : ranked("heat")) list.add(item(t));
            return list;
        });
        v.route("GET", BASE + "banner", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : ranked("heat").subList(0, 3)) {
                list.add(obj("id", s(t, "gmId"), "title", s(t, "name"), "image", poster(), "image_md5", "",
                        "images2", poster(), "images2_md5", "", "source", s(t, "type")));
            }
            return list;
        });
        v.route("GET", BASE + "special", r -> {
            JsonArray list = new JsonArray();
            JsonArray all = catalogue.getAsJsonArray("rankings");
            for (int i = 0; i < Math.min(all.size(), r.i("count", all.size())); i++) {
                JsonObject k = all.get(i).getAsJsonObject();
                list.add(obj("id", s(k, "id"), "title", s(k, "title"), "image", poster(), "image_md5", "",
                        "description", s(k, "title") + "：" + s(ranked(s(k, "by")).get(0), "name") + "等"));
            }
            return list;
        });
        v.route("GET", BASE + "special/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : ranked(s(ranking(r.p("sid", "")), "by")).subList(0, 10)) list.add(item(t));
            return list;
        });
        v.route("GET", BASE + "kinds", r -> {
            JsonArray list = new JsonArray();
            for (String name : SECTIONS) list.add(obj("name", name, "category", catalogue.getAsJsonArray("genres")));
            return list;
        });
        v.route("GET", BASE + "areas", r -> catalogue.getAsJsonArray("areas"));
        v.route("GET", BASE + "years", r -> {
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject t : titles) years.add(s(t, "year"));
            return years;
        });
        // category a class, kind a genre (one starting 全部: any), area, year, key a word of the name; a page of size
        v.route("GET", BASE + "list", r -> {
            String category = r.p("category", ""), kind = r.p("kind", "").startsWith("全部") ? "" : r.p("kind", ""), area = r.p("area", ""), year = r.p("year", ""),
                    key = r.p("key", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : ranked("heat")) {
                if (!category.isEmpty() && !category.equals(s(t, "type"))) continue;
                if (!kind.isEmpty() && !tags(t).contains(kind)) continue;
                if (!area.isEmpty() && !area.equals(s(t, "area"))) continue;
                if (!year.isEmpty() && !year.equals(s(t, "year"))) continue;
                if (!key.isEmpty() && !s(t, "name").contains(key)) continue;
                found.add(item(t));
            }
            int size = Math.max(1, r.i("size", 15)), page = Math.max(1, r.i("page", 1));
            return found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        });
        v.route("GET", BASE + "detail", r -> {
            JsonObject t = null;
            for (JsonObject x : titles) if (s(x, "gmId").equals(r.p("id", ""))) t = x;
            if (t == null) throw new ApiError(404, "影片不存在");
            JsonArray relevant = new JsonArray();
            for (JsonObject x : ranked("heat")) {
                if (x != t && s(x, "type").equals(s(t, "type")) && relevant.size() < 6) {
                    relevant.add(obj("id", s(x, "gmId"), "title", s(x, "name"), "image", poster()));
                }
            }
            JsonObject d = item(t);
            d.addProperty("director", s(t, "directors"));
            d.addProperty("area", s(t, "area"));
            d.addProperty("language", "国语");
            d.add("relevant", relevant);
            return d;
        });
    }
}
