/*
 * Part of the stand-in for the vendor's servers (see VendorServer): what the older app's home pages
 * ask its server for under <server>/assistant/ (com.pelraren.gmzhushou.http.HttpRequest): the apps
 * page (banner, recommended apps and games, categories, the app search by kind, category and word,
 * an app's detail) over the app store's catalogue (AppStore.APPS and the games below), the older
 * sign-in by phone and the code the account stand-in texted, each user's collected apps (add, check,
 * list by page, cancel several), and the user page's forum page. Answers carry the {code, message, data} envelope (the forum is a page).
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OlderApps {
    private static final String BASE = "mobileBFFUrl/assistant/";
    /** The games of the older catalogue (the app store's apps are its apps). */
    static final List<AppStore.App> GAMES = List.of(
            new AppStore.App("2001", "com.stub.racing", "Living Room Racing", "赛车", 7, "Race with the phone as the wheel."),
            new AppStore.App("2002", "com.stub.chess", "Big Chess", "棋牌", 4, "Chess on the wall for two."),
            new AppStore.App("2003", "com.stub.puzzle", "Wall Puzzle", "益智", 2, "Jigsaws as big as the wall."));

    private final VendorServer server;
    /** uid -> the ids of the apps the user collected, oldest first. */
    private final Map<String, Set<String>> collections = new LinkedHashMap<>();

    OlderApps(VendorServer server) {
        this.server = server;
    }

    private List<AppStore.App> all() {
        List<AppStore.App> all = new ArrayList<>(AppStore.APPS);
        all.addAll(GAMES);
        return all;
    }

    private static boolean game(AppStore.App a) {
        return GAMES.contains(a);
    }

    private AppStore.App app(String id) {
        for (AppStore.App a : all()) if (a.id().equals(id)) return a;
        throw new ApiError(404, "应用不存在");
    }

    private String icon() {
        return server.baseUrl() + "/_stub/files/poster.png";
    }

    private JsonObject item(AppStore.App a) {
        return obj("id", a.id(), "title", a.title(), "package_name", a.pkg(), "version", "1." + a.versionCode(),
                "version_code", String.valueOf(a.versionCode()), "icon", icon(), "is_game", game(a) ? "1" : "0",
                "screenshots", List.of(icon()), "download_url", server.baseUrl() + "/_stub/files/" + a.pkg() + ".apk",
                "file_size", (a.versionCode() * 3 + 10) + "M", "description", a.description(), "publisher", "stand-in",
                "update_time", "2016-06-01", "kind", List.of(a.category()));
    }

    void register() {
        VendorServer v = server;
        v.route("GET", BASE + "app/banner", r -> {
            JsonArray list = new JsonArray();
            for (AppStore.App a : all().subList(0, 3)) list.add(obj("id", a.id(), "title", a.title(), "image", icon(), "image_md5", ""));
            return list;
        });
        v.route("GET", BASE + "app/recommend", r -> {
            JsonArray list = new JsonArray();
            for (AppStore.App a : all()) list.add(obj("id", a.id(), "title", a.title(), "is_game", game(a) ? "1" : "0", "icon", icon()));
            return list;
        });
        v.route("GET", BASE + "app/category", r -> {
            Set<String> seen = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (AppStore.App a : all()) {
                if (seen.add(a.category())) list.add(obj("name", a.category(), "type", game(a) ? "1" : "0"));
            }
            return list;
        });
        // game "0" apps, "1" games, empty both; kind a category; key a word of the title or package
        v.route("GET", BASE + "app/search", r -> {
            String g = r.p("game", ""), kind = r.p("kind", ""), key = r.p("key", "").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (AppStore.App a : all()) {
                if (!g.isEmpty() && !g.equals(game(a) ? "1" : "0")) continue;
                if (!kind.isEmpty() && !kind.equals(a.category())) continue;
                if (!key.isEmpty() && !a.title().toLowerCase().contains(key) && !a.pkg().contains(key)) continue;
                found.add(item(a));
            }
            int size = Math.max(1, r.i("size", 12)), page = Math.max(1, r.i("page", 1));
            return found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        });
        v.route("GET", BASE + "app/detail", r -> item(app(r.p("id", ""))));
        v.route("POST", BASE + "user/code", r -> {
            String phone = r.p("phone", "");
            if (!phone.matches("\\d{6,15}")) throw new ApiError(400, "手机号格式不正确");
            server.accounts.sendCode(phone, 6);
            return "验证码已发送";
        });
        v.route("POST", BASE + "user/login", r -> {
            String phone = r.p("phone", ""), sent = server.accounts.smsCodes.get(phone);
            if (sent == null || !sent.equals(r.p("code", ""))) throw new ApiError(400, "验证码错误");
            server.accounts.smsCodes.remove(phone);
            JsonObject u = server.accounts.userByPhone(phone);
            return obj("uid", u.get("openId").getAsString(), "phone", phone, "username", u.has("nickName") ? u.get("nickName") : phone);
        });
        // the user page's forum: a page of the latest topics
        v.route("GET", BASE + "forum", r -> new VendorServer.Raw(200, "<html><head><title>论坛</title></head><body><h1>论坛</h1>"
                + "<ul><li>新手上路：第一次连接投影</li><li>应用推荐：大屏上好用的应用</li></ul></body></html>"));
        v.route("GET", BASE + "collection/app/check", r -> mine(r).contains(r.p("id", "")));
        v.route("POST", BASE + "collection/app/add", r -> {
            app(r.p("id", ""));
            mine(r).add(r.p("id", ""));
            return "收藏成功";
        });
        v.route("POST", BASE + "collection/app/cancel", r -> {
            int n = 0;
            for (String id : r.p("ids", "").split(",")) if (mine(r).remove(id.trim())) n++;
            return "取消" + n + "个收藏";
        });
        v.route("GET", BASE + "collection/app", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : mine(r)) list.add(item(app(id)));
            int size = Math.max(1, r.i("size", 21)), page = Math.max(1, r.i("page", 1));
            return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
        });
    }

    private Set<String> mine(Req r) {
        String uid = r.p("uid", "");
        if (uid.isEmpty()) throw new ApiError(401, "请先登录");
        return collections.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }
}
