/*
 * Part of the stand-in for the vendor's servers (see VendorServer): sign-in by phone and code, users
 * and their tokens, profile edits, per-user settings, devices bound to a user, and the app
 * configuration endpoints (SPU list, Apollo keys, app config types, splash/advert) read from
 * data/config.json.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Req;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every account, session, device binding, share, points record, feedback entry and sign-in
 * key in this object's maps, and register() attaches a handler for each path to the server. Phone
 * sign-in needs a code from sendCode before login; login removes the code and session stores a
 * token and an accessToken, each valid for seven days, which auth later maps back to a user.
 * Binding puts the caller's openId on an SN and drops any shares of that SN. Unbinding removes the
 * device and its shares. The config endpoints answer sections of server.config and raise ApiError
 * 404 when a section is missing.
 */
final class Accounts {
    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    private static final long CODE_LIFETIME_MS = 5L * 60 * 1000;
    private static final Set<String> NOT_EDITABLE = Set.of("openId", "uid", "id", "_id", "mobile", "mobileAll",
            "token", "accessToken", "refreshToken", "access", "sign", "timestamp", "relation", "userAnalytics");

    private final VendorServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> smsCodes = new HashMap<>();          // phone -> last code sent
    final Map<String, Long> smsExpiry = new HashMap<>();           // phone -> end of the code's validity
    // WeChat sign-in: accounts by WeChat openid, auth codes and WeChat access tokens -> openid,
    // and the app user each WeChat account is bound to.
    private final Map<String, JsonObject> wxAccounts = new LinkedHashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>(), wxTokens = new HashMap<>(), wxBound = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();   // openId -> user (UserModel fields)
    private final Map<String, String> openIdByPhone = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();  // token or accessToken -> openId
    private final Map<String, Long> expiry = new HashMap<>();      // token or accessToken -> end of validity
    private final Map<String, JsonObject> props = new HashMap<>(); // openId -> settings (user/config)
    private final Map<Integer, JsonObject> shares = new LinkedHashMap<>(); // recordId -> {sn, openId (shared with), acceptDate}
    private final Map<String, JsonObject> points = new HashMap<>();   // openId -> {balance, signinDay, warn}
    private final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>(); // SN -> {sn, openId, recordId, ...}
    private int nextUid = 10001, nextRecord = 1;

    Accounts(VendorServer server) {
        this.server = server;
    }

    void register() {
        VendorServer v = server;
        v.route("POST", "mobileBFFUrl/app/v4/account/sendSmsCode", this::sendSms);
        v.route("POST", "baseURL/api/v1/user/access", this::login);
        v.route("POST", "baseURL/api/v1/user/access/wxToken", this::wxToken);
        v.route("GET", "weixinApi/sns/userinfo", r -> {
            String openid = wxTokens.get(r.p("access_token", ""));
            if (openid == null || !openid.equals(r.p("openid", ""))) return new VendorServer.Raw(200, obj("errcode", 40001, "errmsg", "invalid credential"));
            return new VendorServer.Raw(200, wxAccounts.get(openid)); // WeChat answers without the envelope
        });
        v.route("POST", "baseURL/api/v1/user/access/wx", r -> {
            String user = wxBound.get(r.p("openId", ""));
            if (user == null) throw new ApiError(210, "微信账号未绑定");
            return session(users.get(user));
        });
        v.route("POST", "baseURL/api/v1/user/access/third/bind", r -> {
            String me = s(r.user(), "openId"), wx = r.p("openId", ""), bound = wxBound.get(wx);
            String message = !"WEIXIN".equals(r.p("third")) || !wxAccounts.containsKey(wx) ? "三方账号无效"
                    : bound != null && !bound.equals(me) ? "该微信已绑定其他账号" : "ok";
            if (message.equals("ok")) wxBound.put(wx, me);
            return new VendorServer.Raw(200, obj("code", 200, "message", message, "data", null));
        });
        v.route("GET", "baseURL/api/v2/userInfo/{openId}", r -> view(target(r), r.user()));
        v.route("PUT", "baseURL/api/v2/userInfo/{openId}", this::updateUser);
        v.route("PUT", "baseURL/api/v1/userconfs", r -> {
            r.user().addProperty("description", r.p("description", ""));
            return "ok";
        });
        v.route("POST", "mobileBFFUrl/app/v4/user/config", r -> {
            JsonObject mine = props.computeIfAbsent(s(r.user(), "openId"), k -> new JsonObject());
            r.body.entrySet().forEach(e -> {
                if (e.getKey().equals("configs") && e.getValue().isJsonArray()) { // [{key, value}], as the privacy page sends
                    for (JsonElement kv : e.getValue().getAsJsonArray())
                        if (kv.isJsonObject() && !NOT_EDITABLE.contains(s(kv.getAsJsonObject(), "key")))
                            mine.add(s(kv.getAsJsonObject(), "key"), kv.getAsJsonObject().get("value"));
                } else if (!NOT_EDITABLE.contains(e.getKey())) mine.add(e.getKey(), e.getValue());
            });
            return mine;
        });
        v.route("POST", "mobileBFFUrl/app/v4/user/getConfigs",
                r -> obj("props", props.getOrDefault(s(r.user(), "openId"), new JsonObject())));
        v.route("GET", "baseURL/api/v1/user/member/extfields", r -> config("extfields"));
        // Points: a balance per user (the registration bonus of config.json's "integral"), the
        // day's sign-in that adds the daily credit once, and the sign-in reminder switches.
        v.route("POST", "mobileBFFUrl/app/v4/integral/signinConfig", r -> {
            JsonObject p = points(r.user()), rule = config("integral").getAsJsonObject();
            boolean today = LocalDate.now().toString().equals(s(p, "signinDay"));
            return obj("balance", p.get("balance"), "isSignin", today, "expectCredit", today ? 0 : rule.get("dailyCredit"),
                    "config", rule.get("config"));
        });
        v.route("POST", "mobileBFFUrl/app/v4/integral/signin", r -> {
            JsonObject p = points(r.user());
            if (LocalDate.now().toString().equals(s(p, "signinDay"))) throw new ApiError(400, "今日已签到");
            p.addProperty("signinDay", LocalDate.now().toString());
            p.addProperty("balance", p.get("balance").getAsInt() + config("integral").getAsJsonObject().get("dailyCredit").getAsInt());
            return obj("balance", p.get("balance"));
        });
        v.route("POST", "mobileBFFUrl/app/v4/integral/updateSignWarnConfig", r -> {
            JsonObject p = points(r.user());
            String configNo = r.p("configNo", "");
            if (configNo.isEmpty()) throw new ApiError(400, "configNo不能为空");
            p.getAsJsonObject("warn").addProperty(configNo, Boolean.parseBoolean(r.p("warnSwitch", "false")));
            return obj("status", true, "configNo", configNo, "warnSwitch", p.getAsJsonObject("warn").get(configNo));
        });
        // Feedback the feedback page sends (through the app's request bridge) and its list of the caller's.
        v.route("POST", "suggestionUrl/feedback", r -> {
            JsonObject me = r.userOrNull();
            String content = r.p("content", "").trim();
            if (content.isEmpty()) throw new ApiError(400, "请填写反馈内容");
            if (content.length() > 500) throw new ApiError(400, "反馈内容不能超过500字");
            JsonObject f = obj("id", feedback.size() + 1, "openId", me == null ? "" : s(me, "openId"), "content", content,
                    "contact", r.p("contact", ""), "type", r.p("type", ""), "createdAt", Instant.now().toString());
            feedback.add(f);
            return obj("id", f.get("id"));
        });
        v.route("GET", "suggestionUrl/feedback", r -> {
            String me = s(r.user(), "openId");
            JsonArray mine = new JsonArray();
            for (JsonObject f : feedback) if (me.equals(s(f, "openId"))) mine.add(f);
            return obj("list", mine);
        });

        v.route("POST", "mobileBFFUrl/app/v4/device/canBind", r -> bindState(r.user(), sn(r)));
        v.route("POST", "mobileBFFUrl/app/v4/device/bindDeviceV2", r -> bind(r, false));
        v.route("POST", "mobileBFFUrl/app/v4/device/unbindAndBindDevice", r -> bind(r, true));
        v.route("POST", "mobileBFFUrl/app/v4/device/unbindDevice", r -> {
            JsonObject d = devices.get(sn(r));
            if (d == null || !s(d, "openId").equals(s(r.user(), "openId"))) return obj("status", 0, "msg", "设备未绑定到当前账号");
            devices.remove(s(d, "sn"));
            shares.values().removeIf(sh -> s(sh, "sn").equals(s(d, "sn")));
            return obj("status", 1, "msg", "解绑成功");
        });
        v.route("POST", "mobileBFFUrl/app/v4/device/new/list",
                r -> VendorServer.page(devicesOf(s(r.user(), "openId")), r.i("currentPage", 1), r.i("pageSize", 20)));
        // Sharing: a user who finds a device bound by another confirms the owner's phone (its hidden
        // middle digits), then the code sent to that phone; the device is then shared with them.
        v.route("POST", "mobileBFFUrl/app/v4/device/mobileCheck", r -> {
            r.user();
            JsonObject d = devices.get(sn(r));
            String phone = d == null ? "" : s(users.get(s(d, "openId")), "mobile");
            boolean ok = phone.length() > 7 && phone.substring(3, 7).equals(r.p("code", ""));
            if (ok) sendCode(phone, 4); // the share dialog takes four digits
            return new VendorServer.Raw(200, obj("code", 200, "message", ok ? "ok" : "手机号不正确"));
        });
        v.route("POST", "mobileBFFUrl/app/v4/device/mobileCodeCheck", r -> {
            String me = s(r.user(), "openId"), sn = sn(r), mobile = r.p("mobile", "");
            JsonObject d = devices.get(sn);
            boolean ok = d != null && r.p("code", "").equals(smsCodes.get(mobile)) && mobile.equals(s(users.get(s(d, "openId")), "mobile"));
            if (ok) {
                smsCodes.remove(mobile);
                shares.put(nextRecord, obj("sn", sn, "openId", me, "recordId", nextRecord++, "acceptDate", java.time.LocalDate.now().toString()));
            }
            return new VendorServer.Raw(200, obj("code", 200, "message", ok ? "ok" : "验证码错误"));
        });
        v.route("POST", "mobileBFFUrl/app/v4/device/pageQuerySharedDevice", r -> {
            String me = s(r.user(), "openId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : shares.values()) {
                JsonObject d = devices.get(s(sh, "sn"));
                if (d == null || !s(sh, "openId").equals(me)) continue;
                for (JsonObject item : devicesOf(s(d, "openId"))) {
                    if (s(item, "sn").equals(s(sh, "sn"))) out.add(merge(item, obj("recordId", sh.get("recordId"), "openId", me)));
                }
            }
            return VendorServer.page(out, r.i("currentPage", 1), r.i("pageSize", 20));
        });
        v.route("POST", "mobileBFFUrl/app/v4/device/pageQueryDeviceSharingBySn", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : shares.values()) {
                if (!s(sh, "sn").equals(sn(r))) continue;
                JsonObject u = users.get(s(sh, "openId"));
                out.add(obj("recordId", sh.get("recordId"), "acceptDate", sh.get("acceptDate"), "mobile", u.get("mobile"),
                        "nickName", u.get("nickName"), "avatar", u.has("headImgUrl") ? u.get("headImgUrl") : ""));
            }
            return VendorServer.page(out, r.i("currentPage", 1), r.i("pageSize", 20));
        });
        // The owner withdraws a share, or the user it was shared with gives it up.
        v.route("POST", "mobileBFFUrl/app/v4/device/withdrawSharingDevice", r -> endShare(r, true));
        v.route("POST", "mobileBFFUrl/app/v4/device/giveUpSharedDevice", r -> endShare(r, false));
        v.route("POST", "mobileBFFUrl/app/v4/device/createShareLink", r -> {
            JsonObject d = devices.get(sn(r));
            if (d == null || !s(d, "openId").equals(s(r.user(), "openId"))) throw new ApiError(400, "设备未绑定到当前账号");
            String id = newToken("sh").substring(0, 12);
            return obj("shareId", id, "shareLink", server.baseUrl() + "/articleShareURL/device/share?shareId=" + id);
        });

        v.route("POST", "mobileBFFUrl/app/v4/device/getSpuConfList", r -> config("spuConfig"));
        // The accessories recommended for a product (its vCode, the itemCode a bind answers), from config.json.
        v.route("GET", "sp2Pelraren/user/bindDevice/accessories", r -> {
            r.user();
            JsonElement rec = config("accessories").getAsJsonObject().get(r.p("dmCode", ""));
            return rec != null ? rec : obj("productName", "", "accessoryRecommendSceneList", new JsonArray());
        });
        // A device's warranty (a year from its binding) and the rights config.json gives its product, for its owner or a user it is shared with.
        v.route("POST", "mobileBFFUrl/app/v5/user/device/rights", r -> {
            String me = s(r.user(), "openId"), sn = sn(r);
            JsonObject d = devices.get(sn);
            boolean mine = d != null && (s(d, "openId").equals(me) || shares.values().stream().anyMatch(sh -> s(sh, "sn").equals(sn) && s(sh, "openId").equals(me)));
            if (!mine) throw new ApiError(400, "设备未绑定到当前账号");
            java.time.LocalDate from = java.time.LocalDate.parse(s(d, "bindDate"));
            JsonElement rights = config("deviceRights").getAsJsonObject().get(r.p("machineType", ""));
            return obj("sn", sn, "machineType", r.p("machineType", ""), "guaranteeStartTime", from.toString(),
                    "guaranteeEndTime", from.plusYears(1).toString(), "deviceRights", rights != null ? rights : new JsonArray(), "totalRepairDiscountNum", 0);
        });
        // Each serial number's product code (the vCode of the product its prefix names).
        v.route("POST", "mobileBFFUrl/app/v4/device/getBatchSnInfo", r -> {
            JsonObject codes = new JsonObject();
            JsonElement sns = r.body == null ? null : r.body.get("snList");
            if (sns != null && sns.isJsonArray()) for (JsonElement e : sns.getAsJsonArray()) codes.add(e.getAsString(), spu(e.getAsString()).get("vCode"));
            return obj("sn2Code", codes);
        });
        v.route("POST", "mobileBFFUrl/app/v4/config/get", r -> {
            String ns = r.p("namespace", ""), key = r.p("key", "");
            JsonObject space = server.config.getAsJsonObject("apollo").getAsJsonObject(ns);
            JsonElement value = space == null ? null : space.get(key);
            if (value == null) throw new ApiError(404, "config not found: " + ns + "/" + key);
            // The app stores the value as text and parses it itself, so objects go out as JSON text.
            return obj("namespace", ns, "key", key, "value", value.isJsonPrimitive() ? value.getAsString() : value.toString());
        });
        v.route("GET", "baseURL/api/v2/appconfigs/types/{type}", r -> {
            JsonElement e = config("appconfigs").getAsJsonObject().get(r.vars.get(0));
            if (e == null) throw new ApiError(404, "config type not found: " + r.vars.get(0));
            return e.isJsonObject() && e.getAsJsonObject().has("list") ? current(e.getAsJsonObject()) : e;
        });
        v.route("GET", "baseURL/api/v2/app/config", r -> config("appVersion"));
        v.route("GET", "baseURL/api/v1/app/ad/configs", r -> config("ad"));
        v.route("GET", "baseURL/api/v1/app/ad/cache/videos", r -> {
            // The videos to cache are the video entries of the current splash advert.
            JsonObject content = config("ad").getAsJsonObject().getAsJsonObject("launchImageConfig").getAsJsonObject("content");
            return obj("list", "video".equals(s(content, "type")) ? content.get("url") : new JsonArray());
        });
        // Signing in elsewhere by the phone (the scanned code's key): a key is asked for, then the
        // signed-in phone confirms it once; a key never given out, or already used, is refused.
        v.route("POST", "mobileBFFUrl/app/v4/oauth/getOauthKey", r -> {
            String key = "K" + Long.toHexString(System.nanoTime());
            oauthKeys.put(key, "");
            return obj("key", key, "targetSource", r.i("targetSource", 0));
        });
        v.route("POST", "mobileBFFUrl/app/v4/user/oauthLogin", r -> {
            JsonObject me = r.user();
            String key = r.p("key", "");
            if (!"".equals(oauthKeys.get(key))) throw new ApiError(400, "授权码无效或已使用");
            oauthKeys.put(key, s(me, "openId"));
            return true;
        });
        v.route("GET", "_stub/oauth", r -> new VendorServer.Raw(200, obj("key", r.p("key", ""), "openId", oauthKeys.get(r.p("key", "")))));
    }

    /** The user's points record, made on first use with the registration bonus. */
    JsonObject points(JsonObject user) {
        return points.computeIfAbsent(s(user, "openId"), k -> obj("balance",
                config("integral").getAsJsonObject().get("registerBonus"), "signinDay", "", "warn", new JsonObject()));
    }
    private final Map<String, String> oauthKeys = new HashMap<>(); // key -> openId that confirmed it ("" while waiting)

    /**
     * A config list as the app reads it at this moment: the entries whose time window
     * ("time": [start, end], "yyyy-MM-dd HH:mm:ss") holds the request's time, in their "order".
     */
    private static JsonObject current(JsonObject config) {
        String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("list")) {
            JsonArray time = e.isJsonObject() && e.getAsJsonObject().has("time") ? e.getAsJsonObject().getAsJsonArray("time") : null;
            if (time == null || time.size() < 2 || (time.get(0).getAsString().compareTo(now) <= 0 && now.compareTo(time.get(1).getAsString()) <= 0))
                if (e.isJsonObject()) items.add(e.getAsJsonObject());
                else return config; // a plain list (hot tags) goes out as it is
        }
        items.sort(java.util.Comparator.comparingInt(i -> i.has("order") ? Integer.parseInt(s(i, "order")) : 0));
        JsonObject out = config.deepCopy();
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        out.add("list", list);
        return out;
    }

    private JsonElement config(String name) {
        JsonElement e = server.config.get(name);
        if (e == null) throw new ApiError(404, "no " + name + " in config.json");
        return e;
    }

    // ---------------------------------------------------------------- sign-in and tokens

    private Object sendSms(Req r) {
        String mobile = r.p("mobile", "");
        if (!mobile.matches("\\d{6,15}")) throw new ApiError(400, "手机号格式不正确");
        sendCode(mobile, 6);
        return "验证码已发送";
    }

    void sendCode(String mobile, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(mobile, code);
        smsExpiry.put(mobile, System.currentTimeMillis() + CODE_LIFETIME_MS);
        System.err.println("[vendor-stub] sms code for " + mobile + ": " + code);
    }

    /** Ends the share record recordId: by the device's owner (withdraw) or by the user it was shared with. */
    private Object endShare(Req r, boolean byOwner) {
        String me = s(r.user(), "openId");
        JsonObject sh = shares.get(r.i("recordId", -1));
        JsonObject d = sh == null ? null : devices.get(s(sh, "sn"));
        if (sh == null || !me.equals(byOwner ? (d == null ? "" : s(d, "openId")) : s(sh, "openId"))) throw new ApiError(400, "共享记录不存在");
        shares.remove(r.i("recordId", -1));
        return "ok";
    }

    private Object login(Req r) {
        String mobile = r.p("mobile", ""), sent = smsCodes.get(mobile);
        if (sent == null) throw new ApiError(400, "请先获取验证码");
        if (!sent.equals(r.p("code", ""))) throw new ApiError(400, "验证码错误");
        smsCodes.remove(mobile);
        if (smsExpiry.remove(mobile) < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        return session(userByPhone(mobile));
    }

    /** A new session for the user: tokens and the user as the sign-in answers give them. */
    private JsonObject session(JsonObject user) {
        String openId = s(user, "openId"), token = newToken("tk"), accessToken = newToken("at"), refresh = newToken("rt");
        for (String t : new String[]{token, accessToken}) {
            sessions.put(t, openId);
            expiry.put(t, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        }
        JsonObject view = view(user, user);
        view.addProperty("token", token);
        view.addProperty("accessToken", accessToken);
        view.addProperty("refreshToken", refresh);
        view.add("access", obj("accessToken", accessToken, "refreshToken", refresh, "openId", openId,
                "expiresIn", TOKEN_LIFETIME_MS / 1000));
        return obj("token", token, "user", view);
    }

    /** The WeChat app's side (test hook): the auth code it would hand the app for the WeChat account named nickname. */
    String wxAuthCode(String nickname) {
        String openid = null;
        for (JsonObject a : wxAccounts.values()) if (s(a, "nickname").equals(nickname)) openid = s(a, "openid");
        if (openid == null) {
            openid = newToken("wx").substring(0, 20);
            wxAccounts.put(openid, obj("openid", openid, "unionid", newToken("un").substring(0, 20), "nickname", nickname,
                    "headimgurl", server.baseUrl() + "/_stub/files/avatar.png", "sex", 0));
        }
        String code = newToken("wc");
        wxCodes.put(code, openid);
        return code;
    }

    private Object wxToken(Req r) {
        String openid = wxCodes.remove(r.p("code", ""));
        if (openid == null) throw new ApiError(400, "微信授权码无效");
        String token = newToken("wt");
        wxTokens.put(token, openid);
        return obj("openid", openid, "unionid", wxAccounts.get(openid).get("unionid"), "accessToken", token);
    }

    private String newToken(String prefix) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The caller's user from the accessToken/token headers or an access_app_token parameter. */
    JsonObject auth(Req r, boolean required) {
        String sent = null, openId = null;
        for (String t : new String[]{r.header("accessToken"), r.header("token"), r.p("access_app_token")}) {
            if (t == null || t.isEmpty() || openId != null) continue;
            sent = t;
            openId = sessions.get(t);
        }
        String error = openId == null ? (sent != null ? "登录已失效，请重新登录" : "请先登录")
                : expiry.get(sent) < System.currentTimeMillis() ? "登录已过期，请重新登录" : null;
        String headerOpenId = r.header("openId");
        if (error == null && headerOpenId != null && !headerOpenId.isEmpty() && !headerOpenId.equals(openId))
            error = "登录信息不一致，请重新登录";
        if (error == null) return users.get(openId);
        if (required) throw new ApiError(401, error);
        return null;
    }

    /** Expires every token of the user with this phone (tests use it for the expired-token path). */
    int expire(String phone) {
        int n = 0;
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(openIdByPhone.get(phone)) && expiry.put(e.getKey(), 0L) != null) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- users

    /** The user of this phone; the first sign-in creates it and sends the welcome notifications. */
    JsonObject userByPhone(String mobile) {
        if (openIdByPhone.containsKey(mobile)) return users.get(openIdByPhone.get(mobile));
        String uid = String.valueOf(nextUid++), openId = newToken("op").substring(0, 18);
        String name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        JsonObject u = obj("openId", openId, "uid", uid, "id", uid, "_id", openId, "mobile", mobile, "mobileArea", "+86",
                "mobileAll", "+86" + mobile, "userName", name, "username", name, "nickName", name, "sex", 0, "gender", 0,
                "status", 0, "verified", false, "isEdited", false, "extInfos", new JsonArray(), "createdAt", Instant.now().toString());
        for (String k : new String[]{"headImgUrl", "avatar", "birth", "birthday", "city", "area", "description", "email"})
            u.addProperty(k, "");
        for (String k : new String[]{"honorScore", "behaviorScore", "baseScore", "influenceScore"}) u.addProperty(k, 0);
        users.put(openId, u);
        openIdByPhone.put(mobile, openId);
        for (JsonElement n : server.config.getAsJsonArray("welcomeNotifications")) {
            server.community.notify(openId, null, null, s(n.getAsJsonObject(), "title"), s(n.getAsJsonObject(), "description"));
        }
        return u;
    }

    /** A user by openId or uid. */
    JsonObject find(String id) {
        if (users.containsKey(id)) return users.get(id);
        for (JsonObject u : users.values()) if (s(u, "uid").equals(id)) return u;
        return null;
    }

    private JsonObject target(Req r) {
        JsonObject u = find(r.vars.get(0));
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    /** The user as UserModel, with the bound devices, counts and follow state seen by viewer. */
    JsonObject view(JsonObject u, JsonObject viewer) {
        JsonObject v = u.deepCopy();
        String openId = s(u, "openId"), me = s(viewer, "openId");
        JsonArray devs = new JsonArray();
        for (JsonObject d : devicesOf(openId)) devs.add(obj("productSn", d.get("sn"), "productName", d.get("productName")));
        v.add("relation", obj("devices", devs, "labels", new JsonArray()));
        v.add("userAnalytics", server.community.analytics(openId));
        v.addProperty("following", server.community.follows(me, openId));
        v.addProperty("followMe", server.community.follows(openId, me));
        return v;
    }

    /** The public part of a user, as posts, comments and messages show it. */
    static JsonObject card(JsonObject u) {
        return obj("uid", u.get("uid"), "openId", u.get("openId"), "nickName", u.get("nickName"), "userName", u.get("userName"),
                "headImgUrl", u.get("headImgUrl"), "headImageUrl", u.get("headImgUrl"), "verified", u.get("verified"));
    }

    private Object updateUser(Req r) {
        JsonObject me = r.user();
        if (!s(me, "openId").equals(r.vars.get(0))) throw new ApiError(403, "只能修改自己的资料");
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (NOT_EDITABLE.contains(e.getKey())) continue;
            me.add(e.getKey(), e.getValue());
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            switch (e.getKey()) { // the profile form's names and the UserModel fields the app reads
                case "avatar" -> me.addProperty("headImgUrl", value);
                case "username" -> {
                    me.addProperty("userName", value);
                    me.addProperty("nickName", value);
                }
                case "birth" -> me.addProperty("birthday", value);
                case "city" -> me.addProperty("area", value);
                case "gender" -> {
                    int g = value.matches("\\d+") ? Integer.parseInt(value) : 0;
                    me.addProperty("gender", g);
                    me.addProperty("sex", g);
                }
                default -> { }
            }
        }
        me.addProperty("isEdited", true);
        return "ok";
    }

    // ---------------------------------------------------------------- devices

    private static String sn(Req r) {
        String sn = r.p("sn", "").trim().toUpperCase();
        if (sn.isEmpty()) throw new ApiError(400, "sn不能为空");
        return sn;
    }

    /** The SPU entry of config.json whose snPrefix starts the SN (the last entry has "" and takes the rest). */
    private JsonObject spu(String sn) {
        JsonArray list = server.config.getAsJsonObject("spuConfig").getAsJsonArray("list");
        for (JsonElement e : list) if (sn.startsWith(s(e.getAsJsonObject(), "snPrefix"))) return e.getAsJsonObject();
        return list.get(list.size() - 1).getAsJsonObject();
    }

    private JsonObject bindState(JsonObject me, String sn) {
        JsonObject bound = devices.get(sn);
        JsonObject o = obj("pelrarenProductName", spu(sn).get("pelrarenProductName"));
        if (bound == null) return merge(o, obj("status", 0, "msg", "设备可以绑定"));
        if (s(bound, "openId").equals(s(me, "openId"))) return merge(o, obj("status", 1, "msg", "设备已绑定到当前账号"));
        String phone = s(users.get(s(bound, "openId")), "mobile");
        return merge(o, obj("status", 2, "isOthers", true, "msg", "设备已被其他账号绑定",
                "ownerPhone", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private Object bind(Req r, boolean force) {
        String sn = sn(r);
        JsonObject me = r.user(), spu = spu(sn), bound = devices.get(sn);
        String meId = s(me, "openId"), owner = bound == null ? null : s(bound, "openId");
        JsonObject o = spu.deepCopy();
        o.remove("snPrefix");
        o.remove("id");
        if (owner != null && !owner.equals(meId) && !force) return merge(o, obj("status", 2, "msg", "设备已被其他账号绑定"));
        if (owner != null && !owner.equals(meId)) {
            server.community.notify(owner, null, null, "设备已解绑", "设备 " + sn + " 已被其他账号绑定");
        }
        if (!meId.equals(owner)) {
            shares.values().removeIf(sh -> s(sh, "sn").equals(sn)); // the former owner's shares end with the binding
            devices.put(sn, obj("sn", sn, "openId", meId, "source", r.p("source", ""), "subSource", r.p("subSource", ""),
                    "recordId", nextRecord++, "bindDate", java.time.LocalDate.now().toString()));
            server.community.notify(meId, null, null, "设备绑定成功", "设备 " + sn + " 已绑定到您的账号");
        }
        return merge(o, obj("status", 1, "msg", "绑定成功", "itemCode", spu.get("vCode")));
    }

    /** Whether [sn] is shared with the user [openId]. */
    boolean sharedWith(String sn, String openId) {
        return shares.values().stream().anyMatch(sh -> s(sh, "sn").equals(sn) && s(sh, "openId").equals(openId));
    }

    /** The user's devices as UserDeviceItem, oldest binding first. */
    List<JsonObject> devicesOf(String openId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (!s(d, "openId").equals(openId)) continue;
            JsonObject spu = spu(s(d, "sn"));
            out.add(obj("uid", Long.parseLong(s(users.get(openId), "uid")), "sn", d.get("sn"), "productSn", d.get("sn"),
                    "productName", spu.get("name"), "pelrarenProductName", spu.get("pelrarenProductName"),
                    "spuConfQueryDTO", spu, "itemCode", spu.get("vCode"), "shares", (int) shares.values().stream().filter(sh -> s(sh, "sn").equals(s(d, "sn"))).count(), "recordId", d.get("recordId"),
                    "isOnline", false, "openId", openId));
        }
        return out;
    }
}
