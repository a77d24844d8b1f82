/*
 * Stand-in for the vendor's HTTP servers: every host that com.pelraren.api.ApiConfig maps (baseURL,
 * mobileBFFUrl, sp2Pelraren, appServer, screenapi, ...), served by one small server on loopback.
 * The app reaches it when the system property pelraren.server is set: each host key then maps to
 * <server>/<key>, so host key "BaseUrl:baseURL" with path api/v1/articles arrives as
 * /baseURL/api/v1/articles. State (users, tokens, devices, posts, messages, addresses) lives in
 * memory and is made from the requests; configuration comes from data/config.json.
 */
package com.pelraren.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VendorServer {
    /** The host keys of ApiConfig (the part after "BaseUrl:"). */
    static final Set<String> HOSTS = Set.of("baseURL", "mobileBFFUrl", "articleShareURL", "carePlusBaseUrl",
            "performanceUrl", "suggestionUrl", "appServer", "sp2Pelraren", "screenapi", "weixinApi", "api");
    /** Retrofit's base URL is the mobileBFFUrl host, so calls without a BaseUrl header land there. */
    static final String DEFAULT_HOST = "mobileBFFUrl";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: returns the envelope's data (any Gson-serialisable value) or throws ApiError. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A business error: answered as {code, msg, message, data:null} with HTTP 200. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A handler's answer sent as it is, without the envelope (a byte[] body goes out as a picture). */
    record Raw(int status, Object body) {}

    private record Route(String method, String host, String[] segs, Handler handler) {}

    /** One request after host and path are taken apart; params joins query, form and JSON body fields. */
    public static final class Req {
        public final String method, host, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<String> vars = new ArrayList<>();
        public JsonObject body = new JsonObject();
        /** The request body as it came (an uploaded file). */
        public byte[] raw = new byte[0];
        final HttpExchange ex;
        final VendorServer server;

        Req(VendorServer server, HttpExchange ex, String host, String path) {
            this.server = server;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.host = host;
            this.path = path;
        }

        public String p(String name) { return params.get(name); }

        public String p(String name, String def) { return params.getOrDefault(name, "").isEmpty() ? def : params.get(name); }

        public int i(String name, int def) { return p(name, "").matches("-?\\d+") ? Integer.parseInt(p(name)) : def; }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The signed-in user; answers code 401 when the token is missing, unknown or expired. */
        public JsonObject user() { return server.accounts.auth(this, true); }

        /** The signed-in user, or null for anonymous callers. */
        public JsonObject userOrNull() { return server.accounts.auth(this, false); }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final JsonObject config;
    final Accounts accounts;
    final Community community;
    final Tasks tasks;
    /** Whether a projector (by serial) is on the network, as a projector reports itself to the cloud; Start tells it of the projector stand-in. */
    public volatile java.util.function.Predicate<String> online = sn -> true;
    private final Movies movies;

    private VendorServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        config = JsonParser.parseString(new String(readData("config.json"), StandardCharsets.UTF_8)
                .replace("${server}", baseUrl())).getAsJsonObject();
        accounts = new Accounts(this);
        community = new Community(this);
        accounts.register();
        community.register();
        tasks = new Tasks(this);
        tasks.register(); // the day's points tasks (task/...); their page is a view of app/v4/view/getPage
        movies = new Movies(this);
        movies.register();
        new AppStore(this).register();
        new Stores(this).register();
        Storage storage = new Storage(this);
        storage.register();
        new Spirits(this, storage).register(); // the wall elf's picture generation
        new Lamps(this).register(); // the CP01's lamp in the IoT cloud
        new ToolBox(this).register();
        // Movies (above) keeps its routes under mobileBFFUrl app/v4/view/*, app/v4/asset/*, app/v4/search/*, app/v4/blue4k/*.
        route("GET", "_stub/sms", r -> {
            String code = accounts.smsCodes.get(r.p("phone", ""));
            return code == null ? new Raw(404, Map.of("error", "no code sent")) : new Raw(200, Map.of("phone", r.p("phone"), "code", code));
        });
        // The code sent to a phone runs out (rule tests); the WeChat app's auth code for an account.
        route("*", "_stub/expireCode", r -> new Raw(200, Map.of("expired", accounts.smsExpiry.replace(r.p("phone", ""), 0L) != null)));
        route("GET", "_stub/wxcode", r -> new Raw(200, Map.of("code", accounts.wxAuthCode(r.p("nickname", "微信用户")))));
        route("*", "_stub/expire", r -> new Raw(200, Map.of("expired", accounts.expire(r.p("phone", "")))));
        route("GET", "_stub/requests", r -> new Raw(200, requests()));
        // The next request of the app fails as a server that is down answers: HTTP 503.
        route("*", "_stub/down", r -> { down = true; return new Raw(200, Map.of("down", true)); });
        // The older app's music page: its banner (the music specials of data/config.json).
        route("GET", "mobileBFFUrl/assistant/music/banner", r -> config.get("musicBanner"));
        route("GET", "_stub/files/{name}", r -> { // pictures that config.json points at (splash advert...)
            try {
                if (r.vars.get(0).matches("[\\w-]+\\.png")) return new Raw(200, readData(r.vars.get(0)));
            } catch (IOException e) { // answered below
            }
            return new Raw(404, Map.of("error", "no such file"));
        });
        // H5 pages the app's web page opens (a link's or a push's target): a small page titled by name.
        route("GET", "_stub/page/{name}", r -> new Raw(200, "<html><head><title>" + r.vars.get(0)
                + "</title></head><body><h1>" + r.vars.get(0) + "</h1></body></html>"));
        // The older app's server (assistant): the device models whose firmware plays the radio.
        route("GET", "mobileBFFUrl/assistant/device/release", r -> config.get("radioModels"));
        // The firmware check: the newest firmware of data/config.json's table for the model (gimiDevice); the app compares versions.
        route("POST", "mobileBFFUrl/app/v4/firmware/update", r -> {
            JsonElement f = config.getAsJsonObject("firmware").get(r.p("gimiDevice", ""));
            return f == null ? new JsonObject() : f;
        });
        new OlderCatalogue(this).register(); // the older app's video catalogue (assistant/tx/...)
        new OlderApps(this).register(); // the older app's apps page, sign-in and app collections (assistant/...)
        new OlderMovies(this).register(); // the older app's movie page: sections, banner, specials, filters, detail (assistant/movie/...)
        // No executor: requests are handled one at a time on the server thread, so state needs no locks.
        http.createContext("/", this::serve);
        http.start();
    }

    /** A test's own purchase: the phone becomes a Gmax member with the right (youku_fourk...) until the end time. */
    public void buyGmax(String mobile, String right, String endTime) {
        movies.gmax.member(mobile, right, endTime);
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static VendorServer start(int port) throws IOException {
        return new VendorServer(port);
    }

    /** http://127.0.0.1:PORT (no trailing slash); host key K lives under baseUrl() + "/" + K. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() { http.stop(0); }

    /** Every request served so far, as "METHOD host/path". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Adds an endpoint. pattern is "host/path" with {name} for a path part that goes to req.vars,
     * e.g. route("GET", "baseURL/api/v2/userInfo/{openId}", h). method "*" takes any method.
     */
    public void route(String method, String pattern, Handler handler) {
        String[] segs = pattern.split("/");
        routes.add(new Route(method, segs[0], Arrays.copyOfRange(segs, 1, segs.length), handler));
    }

    private boolean down;

    private void serve(HttpExchange ex) throws IOException {
        if (down && !ex.getRequestURI().getPath().startsWith("/_stub")) {
            down = false;
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        List<String> segs = new ArrayList<>();
        for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) segs.add(s);
        // The app's BaseUrl rewrite swaps only scheme://host, so a mapped host can arrive as
        // "/baseURL:PORT/mobileBFFUrl/api/..." (port and Retrofit's base path left behind): drop those.
        String host = DEFAULT_HOST;
        if (!segs.isEmpty() && (HOSTS.contains(segs.get(0).replaceFirst(":\\d+$", "")) || segs.get(0).equals("_stub"))) {
            host = segs.remove(0).replaceFirst(":\\d+$", "");
            while (!segs.isEmpty() && !host.equals("_stub") && segs.get(0).matches(":\\d+|" + DEFAULT_HOST)) segs.remove(0);
        }
        Req req = new Req(this, ex, host, String.join("/", segs));
        String line = req.method + " " + host + "/" + req.path;
        requests.add(line);
        Object data;
        int code = 200;
        String msg = "success";
        try {
            readParams(req);
            Route route = find(req, segs);
            if (route == null) line = "unhandled " + line + " " + req.params.keySet();
            data = route == null ? new JsonObject() : route.handler.handle(req);
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "server error: " + e;
            data = null;
        }
        System.err.println("[vendor-stub] " + line + (code == 200 ? "" : " -> " + code + " " + msg));
        int status = 200;
        byte[] out;
        if (data instanceof Raw raw && raw.body() instanceof byte[] bytes) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            out = bytes;
        } else if (data instanceof Raw raw && raw.body() instanceof String html) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            out = html.getBytes(StandardCharsets.UTF_8);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (data instanceof Raw raw) status = raw.status();
            Object body = data instanceof Raw raw ? raw.body() : obj("code", code, "msg", msg, "message", msg, "data", data);
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(Req req, List<String> segs) {
        for (Route r : routes) {
            if (!r.host.equals(req.host) || r.segs.length != segs.size()) continue;
            if (!r.method.equals("*") && !r.method.equals(req.method)) continue;
            List<String> vars = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < r.segs.length && ok; i++) {
                if (r.segs[i].startsWith("{")) vars.add(segs.get(i));
                else ok = r.segs[i].equals(segs.get(i));
            }
            if (ok) {
                req.vars.addAll(vars);
                return r;
            }
        }
        return null;
    }

    private static void readParams(Req req) throws IOException {
        parseForm(req.ex.getRequestURI().getRawQuery(), req.params);
        String text;
        try (InputStream in = req.ex.getRequestBody()) {
            req.raw = in.readAllBytes();
            text = new String(req.raw, StandardCharsets.UTF_8).trim();
        }
        String type = String.valueOf(req.header("Content-Type"));
        if (text.startsWith("{")) {
            req.body = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, req.params);
            req.params.forEach(req.body::addProperty);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A file of the data folder: from -Dpelraren.server.data (a folder), the classpath, or the source tree. */
    static byte[] readData(String name) throws IOException {
        String dir = System.getProperty("pelraren.server.data");
        InputStream in = dir == null ? VendorServer.class.getResourceAsStream("data/" + name) : null;
        if (in == null) in = Files.newInputStream(Path.of(dir != null ? dir : "stubs/com/pelraren/stub/server/data", name));
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** A JSON object from key, value pairs; values are JSON elements or anything Gson can write. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A string member (ids, names). */
    static String s(JsonObject o, String key) { return o.get(key).getAsString(); }

    /** One page of a list: {data:[...], paginator:{currentPage, pageSize, totalPage, totalRecord}}. */
    static JsonObject page(List<?> all, int currentPage, int pageSize) {
        int cur = Math.max(1, currentPage), size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min(all.size(), (cur - 1) * size);
        return obj("data", all.subList(from, Math.min(all.size(), from + size)), "paginator", obj("currentPage", cur,
                "pageSize", size, "totalPage", (all.size() + size - 1) / size, "totalRecord", all.size()));
    }

    /** Runs the server by hand: java ... VendorServer [port] (default 0: any free port). */
    public static void main(String[] args) throws Exception {
        VendorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("vendor stand-in at " + server.baseUrl() + " (host key K under /K/)");
        Thread.currentThread().join();
    }
}
