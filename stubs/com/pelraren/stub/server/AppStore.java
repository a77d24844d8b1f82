/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the projector app store's
 * catalogue (screenapi v4 banner, subjects, categories and details, whose "param" is the app's
 * AES/ECB/Base64 JSON under the key of the setting control.aes.key, as EasyAES sends it) and the
 * helper search (api VideoappService/getAppsToHelper, by title or package).
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.ApiError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class AppStore {
    /** One app of the catalogue. */
    record App(String id, String pkg, String title, String category, int versionCode, String description) { }

    static final List<App> APPS = List.of(
            new App("1001", "com.example.videoapp", "Video", "影音", 12, "Films and series on the big screen."),
            new App("1002", "com.stub.weather", "Weather Wall", "工具", 5, "The week's weather as a wall picture."),
            new App("1003", "com.stub.karaoke", "Karaoke Night", "影音", 31, "Sing along with lyrics on the wall."),
            new App("1004", "com.stub.fitness", "Home Fitness", "生活", 8, "Workouts to follow in the living room."),
            new App("1005", "com.stub.kids", "Kids Stories", "生活", 3, "Picture books read aloud."));

    private final VendorServer server;
    /** The quick apps (shortcuts on the projector's home) of each device, by sn. */
    private final Map<String, List<String>> quickApps = new LinkedHashMap<>();

    AppStore(VendorServer server) {
        this.server = server;
    }

    void register() {
        registerQuickApps();
        VendorServer v = server;
        v.route("GET", "screenapi/v4/getAppBanner", r -> {
            param(r.p("param", ""));
            List<JsonObject> list = new ArrayList<>();
            for (App a : APPS.subList(1, 4)) list.add(obj("app_id", a.id, "img", img(a), "title", a.title, "sub_title", a.description));
            return obj("banner_list", list);
        });
        v.route("GET", "screenapi/v4/getAppSubjects", r -> {
            param(r.p("param", ""));
            List<JsonObject> hot = new ArrayList<>();
            for (App a : APPS) hot.add(obj("app_id", a.id, "app_img", img(a), "app_name", a.title));
            return obj("subjects_list", List.of(obj("id", 1, "title", "热门应用", "apps", hot)));
        });
        v.route("GET", "screenapi/v4/getAppCategory", r -> {
            param(r.p("param", ""));
            Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
            for (App a : APPS) byCategory.computeIfAbsent(a.category, k -> new ArrayList<>()).add(categoryApp(a));
            List<JsonObject> out = new ArrayList<>();
            int id = 1;
            for (Map.Entry<String, List<JsonObject>> e : byCategory.entrySet()) {
                out.add(obj("category_id", id++, "category_name", e.getKey(), "apps", e.getValue()));
            }
            return out;
        });
        v.route("GET", "screenapi/v4/getAppDetail", r -> {
            JsonObject p = param(r.p("param", ""));
            String appId = p.has("appId") ? p.get("appId").getAsString() : "";
            App app = APPS.stream().filter(a -> a.id.equals(appId)).findFirst().orElseThrow(() -> new ApiError(404, "应用不存在"));
            List<JsonObject> recommend = new ArrayList<>();
            for (App a : APPS) if (a != app && a.category.equals(app.category)) recommend.add(categoryApp(a));
            return obj("details", obj("description", app.description, "download_url", apk(app), "file_size", 5242880,
                    "handler", List.of("遥控器"), "icon", img(app), "kinds", List.of(app.category), "package_name", app.pkg,
                    "screenshots", List.of(img(app)), "title", app.title, "update_time", 1700000000,
                    "version_code", app.versionCode, "version_name", "1." + app.versionCode), "recommend", recommend);
        });
        v.route("GET", "api/apis/rest/VideoappService/getAppsToHelper", r -> {
            String key = r.p("key", "").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (App a : APPS) {
                if (key.isEmpty() || !(a.title.toLowerCase(Locale.ROOT).contains(key) || a.pkg.contains(key))) continue;
                out.add(obj("download_url", apk(a), "file_size", "5242880", "icon", img(a), "id", a.id, "is_game", 0,
                        "package_name", a.pkg, "plays", 100, "screenshots", List.of(img(a)), "title", a.title,
                        "version", "1." + a.versionCode, "version_code", String.valueOf(a.versionCode)));
            }
            return out;
        });
    }

    /** The device's quick apps: app/v4/myDevice/query (form sn) and config (JSON sn, quickApps). */
    private void registerQuickApps() {
        server.route("POST", "mobileBFFUrl/app/v4/myDevice/query", r -> {
            String sn = r.p("sn", "");
            return obj("sn", sn, "quickApps", quickApps.getOrDefault(sn, List.of()));
        });
        server.route("POST", "mobileBFFUrl/app/v4/myDevice/config", r -> {
            String sn = r.p("sn", "");
            if (sn.isEmpty()) throw new ApiError(400, "sn missing");
            List<String> list = new ArrayList<>();
            if (r.body.has("quickApps")) r.body.getAsJsonArray("quickApps").forEach(e -> list.add(e.getAsString()));
            quickApps.put(sn, list);
            return obj("success", true);
        });
    }

    private JsonObject categoryApp(App a) {
        return obj("app_id", a.id, "download_url", apk(a), "file_size", "5242880", "icon", img(a), "package_name", a.pkg,
                "title", a.title, "version_code", a.versionCode, "version_name", "1." + a.versionCode);
    }

    private String img(App a) {
        return server.baseUrl() + "/_stub/files/poster.png";
    }

    private String apk(App a) {
        return server.baseUrl() + "/_stub/apps/" + a.pkg + ".apk";
    }

    /** The decrypted "param" of the screenapi calls; a param that doesn't decrypt is refused as the server would. */
    static JsonObject param(String param) {
        try {
            String key = System.getProperty("control.aes.key", "YOUR_16_BYTE_KEY");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(param));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(400, "bad param");
        }
    }
}
