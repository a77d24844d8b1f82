/*
 * Part of the stand-in for the vendor's servers (see VendorServer): community posts and their
 * comments, likes and follows, the message centre (system notifications and the like/comment/follow
 * messages these actions send) and the mall's delivery addresses.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.page;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Req;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Community {
    /** messageTypeCode: "01" interaction, "02" system notification; interactMessageTypeCode below. */
    static final String LIKE = "01", COMMENT = "02", FOLLOW = "03";
    private static final Map<String, String> INTERACT_NAMES = Map.of(LIKE, "点赞", COMMENT, "评论", FOLLOW, "关注");
    /** A post's link in a message, as the messages list reads it. */
    private static final String ARTICLE_LINK = "page://articleDetail?articleId=";
    private static final String[] ARTICLE_FIELDS = {"title", "content", "intro", "type", "sections", "images",
            "videos", "topics", "mongoTopicIds", "cover", "tags", "source"};
    private static final String[] ADDRESS_FIELDS = {"consignee", "telNumber", "provinceDesId", "provinceName",
            "cityDesId", "cityName", "districtDesId", "districtName", "address", "zipCode"};

    private final VendorServer server;
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();    // id -> post, oldest first
    private final Map<String, List<JsonObject>> comments = new HashMap<>();    // post id -> comments
    private final Map<String, Set<String>> praises = new HashMap<>();          // post id -> openIds
    private final Map<String, Set<String>> follows = new HashMap<>();          // openId -> openIds followed
    private final Map<String, List<JsonObject>> messages = new HashMap<>();    // openId -> newest first
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();   // openId -> addresses
    private final Map<String, List<JsonObject>> reports = new HashMap<>();     // reported author's openId -> reports
    private Map<String, String> regionNames;                                   // region id -> name, see regionName
    private int seq = 1000;

    Community(VendorServer server) {
        this.server = server;
    }

    void register() {
        VendorServer v = server;
        v.route("GET", "baseURL/api/v1/articles", r -> obj("list", query(r)));
        v.route("GET", "appServer/h5-app/article/page/query", r -> {
            JsonArray list = new JsonArray();
            // dataType 1: a post, the row HotViewModel2.updatePageList shows as an article
            for (JsonObject a : query(r)) list.add(obj("articleDetailRes", a, "dataType", 1));
            return obj("list", list);
        });
        v.route("POST", "baseURL/api/v1/articles", r -> save(r, null));
        v.route("PUT", "baseURL/api/v1/articles/{id}", r -> save(r, article(r.vars.get(0))));
        v.route("GET", "baseURL/api/v1/articles/{id}", r -> {
            JsonObject a = article(r.vars.get(0));
            a.addProperty("viewCount", a.get("viewCount").getAsInt() + 1);
            return view(a, r.userOrNull());
        });
        v.route("POST", "mobileBFFUrl/app/v4/community/searchByTitle", r -> {
            String title = r.p("title", "").toLowerCase();
            return page(filter(a -> s(a, "title").toLowerCase().contains(title), r.userOrNull()),
                    r.i("currentPage", 1), r.i("pageSize", 20));
        });
        v.route("POST", "baseURL/api/v1/comments", this::comment);
        v.route("GET", "baseURL/api/v1/comments", r -> {
            List<JsonObject> list = comments.getOrDefault(s(article(r.p("article", "")), "id"), List.of());
            int start = Math.min(list.size(), r.i("_start", 0));
            return list.subList(start, Math.min(list.size(), start + r.i("_limit", 100)));
        });
        v.route("POST", "baseURL/api/v1/praises", r -> {
            JsonObject me = r.user(), a = article(r.p("article", ""));
            if (praises.computeIfAbsent(s(a, "id"), k -> new LinkedHashSet<>()).add(s(me, "openId"))) {
                notify(s(a, "openId"), me, LIKE, "赞了你的帖子", s(a, "title").isEmpty() ? s(a, "intro") : s(a, "title"), kind(a),
                        ARTICLE_LINK + s(a, "id"));
            }
            return praiseOf(s(a, "id"), me);
        });
        // the app sends the id of the like (praiseOf's _id), as the like's answer gave it
        v.route("DELETE", "baseURL/api/v1/praises/{praise}", r -> {
            JsonObject me = r.user();
            for (Map.Entry<String, Set<String>> e : praises.entrySet()) {
                if (s(praiseOf(e.getKey(), me), "_id").equals(r.vars.get(0)) && e.getValue().remove(s(me, "openId"))) return "ok";
            }
            throw new ApiError(404, "点赞不存在");
        });
        v.route("POST", "baseURL/api/v2/users/follow", r -> follow(r, true));
        v.route("POST", "baseURL/api/v2/users/unfollow", r -> follow(r, false));
        // a user's public part and the community's ban on them (the publish menu asks it first); bans are kept on the user
        v.route("POST", "mobileBFFUrl/app/v4/user/getUserInfoByUid", r -> {
            JsonObject u = server.accounts.find(r.p("uid", ""));
            if (u == null) throw new ApiError(404, "用户不存在");
            JsonObject info = userInfo(u);
            info.add("blackListInfo", u.get("blackListInfo"));
            return info;
        });

        v.route("POST", "mobileBFFUrl/app/v4/message/notification/unread", r -> unread(r, m -> !interact(m)));
        v.route("POST", "mobileBFFUrl/app/v4/message/notification/pageQuery", r -> messagePage(r, m -> !interact(m)));
        v.route("POST", "mobileBFFUrl/app/v4/message/interact/unread", r -> unread(r, this::interact));
        v.route("POST", "mobileBFFUrl/app/v4/message/interact/pageQuery", r -> {
            String type = r.p("interactMessageTypeCode", "");
            return messagePage(r, m -> interact(m) && (type.isEmpty() || type.equals(interactCode(m))));
        });
        v.route("POST", "mobileBFFUrl/app/v4/message/readAll", r -> {
            String type = r.p("messageTypeCode", ""), interactType = r.p("interactMessageTypeCode", "");
            // "01" reads the interactions; the system notifications are asked as "02" (unread) and read all as "03" (LetterFragment)
            for (JsonObject m : inbox(r.user())) {
                if ((type.isEmpty() || type.equals("01") == interact(m))
                        && (interactType.isEmpty() || interact(m) && interactType.equals(interactCode(m)))) {
                    m.addProperty("innerMsgRead", true);
                }
            }
            return obj("messageTypeCode", type, "interactMessageTypeCode", interactType);
        });
        v.route("POST", "mobileBFFUrl/app/v4/message/singleRead", r -> {
            for (JsonObject m : inbox(r.user())) {
                if (s(m, "id").equals(r.p("id", ""))) {
                    m.addProperty("innerMsgRead", true);
                    return "ok";
                }
            }
            throw new ApiError(404, "消息不存在");
        });

        // Reports: the article page (H5) reports a post; the author gets a system message that opens
        // the violation details of that batch, read back by report/list.
        v.route("POST", "baseURL/api/v1/reports", this::report);
        v.route("POST", "mobileBFFUrl/app/v4/report/list", r -> {
            String batch = r.p("batchNo", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rep : reports.getOrDefault(s(r.user(), "openId"), List.of())) {
                if (batch.isEmpty() || batch.equals(s(rep, "batchNo"))) list.add(rep);
            }
            return obj("data", list);
        });

        v.route("GET", "sp2Pelraren/api/addressList", r -> obj("data", addressesOf(r.user())));
        v.route("POST", "sp2Pelraren/api/addAddress", r -> saveAddress(r, null));
        v.route("PUT", "sp2Pelraren/api/editAddress", r -> saveAddress(r, address(r, r.p("addressDesId", ""))));
        v.route("DELETE", "sp2Pelraren/api/deleteAddress", r -> {
            addressesOf(r.user()).remove(address(r, r.p("id", r.p("addressDesId", ""))));
            return "ok";
        });
        v.route("GET", "sp2Pelraren/api/getRegion", r -> {
            JsonElement list = server.config.getAsJsonObject("regions").get(r.p("parentId", "0"));
            return list == null ? new JsonArray() : list;
        });

        // Tabs, topics (counted over the stored posts), the guide's categories and the search placeholder.
        v.route("GET", "mobileBFFUrl/app/v4/view/tab/get", r -> obj("list", server.config.get("communityTabs")));
        v.route("POST", "mobileBFFUrl/app/v4/topic/queryAllTopic", r -> page(topics(false), r.i("currentPage", 1), r.i("pageSize", 10)));
        v.route("POST", "mobileBFFUrl/app/v4/topic/queryAllHotTopic", r -> page(topics(true), r.i("currentPage", 1), r.i("pageSize", 10)));
        v.route("POST", "mobileBFFUrl/app/v4/community/guide/categoryList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.config.getAsJsonArray("guideCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("cover", server.baseUrl() + "/_stub/files/poster.png");
                c.addProperty("status", 1);
                list.add(c);
            }
            return page(list, r.i("currentPage", 1), r.i("pageSize", 10));
        });
        // The most viewed post's title, else the hottest topic's name.
        v.route("POST", "mobileBFFUrl/app/v4/community/getSearchPlaceholder", r -> {
            JsonObject best = null;
            for (JsonObject a : articles.values()) {
                if (!s(a, "title").isEmpty() && (best == null || a.get("viewCount").getAsInt() > best.get("viewCount").getAsInt())) best = a;
            }
            return obj("content", best != null ? s(best, "title") : s(topics(true).get(0), "name"));
        });

        // Posts of data/config.json (seedArticles), by their authors, so the feeds are not empty at first.
        for (JsonElement e : server.config.getAsJsonArray("seedArticles")) {
            JsonObject seed = e.getAsJsonObject(), author = server.accounts.userByPhone(s(seed, "authorMobile"));
            author.add("nickName", seed.get("authorName"));
            author.add("userName", seed.get("authorName"));
            create(author, seed).add("recommended", seed.get("recommended"));
        }
    }

    // ---------------------------------------------------------------- posts and comments

    private JsonObject article(String id) {
        JsonObject a = articles.get(id);
        if (a == null) throw new ApiError(404, "帖子不存在");
        return a;
    }

    private JsonObject create(JsonObject author, JsonObject fields) {
        String id = String.valueOf(++seq), now = Instant.now().toString();
        JsonObject a = obj("id", id, "_id", id, "uid", author.get("uid"), "openId", author.get("openId"),
                "createdAt", now, "publishAt", now, "updatedAt", now, "editAt", now,
                "status", 1, "recommended", 0, "pinned", 0, "viewCount", 0);
        for (String k : ARTICLE_FIELDS) a.add(k, fields.has(k) ? fields.get(k) : JsonNull.INSTANCE);
        if (!fields.has("title")) a.addProperty("title", "");
        if (!fields.has("content")) a.addProperty("content", sectionText(fields.get("sections")));
        if (!fields.has("type")) a.addProperty("type", 0);
        String content = s(a, "content");
        if (!fields.has("intro")) a.addProperty("intro", content.length() > 50 ? content.substring(0, 50) : content);
        articles.put(id, a);
        return a;
    }

    /** The text of a post's sections (the editor's blocks: [{type, data:{text}}]). */
    private static String sectionText(JsonElement sections) {
        StringBuilder sb = new StringBuilder();
        if (sections == null || !sections.isJsonArray()) return "";
        for (JsonElement s : sections.getAsJsonArray()) {
            JsonElement data = s.isJsonObject() ? s.getAsJsonObject().get("data") : null;
            JsonElement text = data != null && data.isJsonObject() ? data.getAsJsonObject().get("text") : null;
            if (text != null && text.isJsonPrimitive()) sb.append(sb.length() > 0 ? "\n" : "").append(text.getAsString());
        }
        return sb.toString();
    }

    private static boolean nonEmpty(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() && body.getAsJsonArray(key).size() > 0;
    }

    private Object save(Req r, JsonObject existing) {
        JsonObject me = r.user(), body = r.body;
        String text = r.p("title", "") + r.p("content", "") + sectionText(body.get("sections"));
        if (text.isBlank() && !nonEmpty(body, "images") && !nonEmpty(body, "videos") && !nonEmpty(body, "topics")) throw new ApiError(400, "内容不能为空");
        if (existing == null) return s(create(me, body), "id");
        if (!existing.get("openId").equals(me.get("openId"))) throw new ApiError(403, "只能编辑自己的帖子");
        for (String k : ARTICLE_FIELDS) if (body.has(k)) existing.add(k, body.get(k));
        if (!body.has("content") && body.has("sections")) existing.addProperty("content", sectionText(body.get("sections")));
        existing.addProperty("editAt", Instant.now().toString());
        existing.addProperty("updatedAt", Instant.now().toString());
        return s(existing, "id");
    }

    /** GET articles: recommended=1 keeps recommended posts, uid one author's; _sort "field:DESC|ASC", _start, _limit (0: all). */
    private List<JsonObject> query(Req r) {
        String recommended = r.p("recommended", ""), uid = r.p("uid", "");
        List<JsonObject> list = filter(a -> (!recommended.equals("1") || a.get("recommended").getAsInt() == 1)
                && (uid.isEmpty() || s(a, "uid").equals(uid)), r.userOrNull());
        String[] sort = r.p("_sort", "publishAt:DESC").split(":");
        String field = sort[0];
        Comparator<JsonObject> cmp = field.endsWith("Count") || field.equals("recommended")
                ? Comparator.comparingDouble(a -> a.has(field) ? a.get(field).getAsDouble() : 0)
                : Comparator.comparing(a -> a.has(field) && a.get(field).isJsonPrimitive() ? s(a, field) : "");
        cmp = cmp.thenComparing(a -> Integer.parseInt(s(a, "id")));
        list.sort(sort.length > 1 && sort[1].equalsIgnoreCase("ASC") ? cmp : cmp.reversed());
        int start = Math.min(list.size(), r.i("_start", 0)), limit = r.i("_limit", 20);
        // a limit of 0 (or -1) sets none, as the store's query does: the feed's refresh asks so
        return list.subList(start, limit <= 0 ? list.size() : Math.min(list.size(), start + limit));
    }

    private List<JsonObject> filter(Predicate<JsonObject> keep, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles.values()) if (a.get("status").getAsInt() == 1 && keep.test(a)) out.add(view(a, viewer));
        return out;
    }

    /** A post as the app reads it: author, counts, and the viewer's like and follow. */
    private JsonObject view(JsonObject a, JsonObject viewer) {
        JsonObject v = a.deepCopy();
        String id = s(a, "id"), author = s(a, "openId"), me = viewer == null ? "" : s(viewer, "openId");
        v.add("user", Accounts.card(server.accounts.users.get(author)));
        v.addProperty("praiseCount", praises.getOrDefault(id, Set.of()).size());
        v.addProperty("commentCount", comments.getOrDefault(id, List.of()).size());
        v.add("praise", praises.getOrDefault(id, Set.of()).contains(me) ? praiseOf(id, viewer) : JsonNull.INSTANCE);
        v.add("follow", !follows(me, author) ? JsonNull.INSTANCE : obj("uid", viewer.get("uid"), "user", me,
                "followedUid", a.get("uid"), "followedUser", author, "both", String.valueOf(follows(author, me))));
        return v;
    }

    private static JsonObject praiseOf(String articleId, JsonObject user) {
        return obj("_id", articleId + "-" + s(user, "uid"), "article", articleId, "openId", user.get("openId"), "uid", user.get("uid"));
    }

    private Object comment(Req r) {
        JsonObject me = r.user(), a = article(r.p("article", ""));
        String content = r.p("content", "").trim();
        if (content.isEmpty()) throw new ApiError(400, "评论内容不能为空");
        JsonObject c = obj("id", String.valueOf(++seq), "article", a.get("id"), "content", content, "uid", me.get("uid"),
                "openId", me.get("openId"), "user", Accounts.card(me), "createdAt", Instant.now().toString());
        comments.computeIfAbsent(s(a, "id"), k -> new ArrayList<>()).add(c);
        notify(s(a, "openId"), me, COMMENT, "评论了你的帖子", content, kind(a), ARTICLE_LINK + s(a, "id") + "&toComment=" + s(c, "id"));
        return c;
    }

    private Object report(Req r) {
        JsonObject me = r.user(), a = article(r.p("article", ""));
        String content = r.p("content", "").trim();
        if (content.isEmpty()) throw new ApiError(400, "举报原因不能为空");
        JsonObject author = server.accounts.users.get(s(a, "openId"));
        String batch = "R" + (++seq), now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject rep = obj("type", 1, "unionId", a.get("id"), "uid", Long.parseLong(s(author, "uid")),
                "userInfo", userInfo(author), "informantUid", Long.parseLong(s(me, "uid")), "informantUserInfo", userInfo(me),
                "content", s(a, "title").isEmpty() ? s(a, "intro") : s(a, "title"), "batchNo", batch, "remarks", content,
                "status", 0, "createdAt", now, "updatedAt", now);
        reports.computeIfAbsent(s(author, "openId"), k -> new ArrayList<>()).add(rep);
        notify(s(author, "openId"), null, null, "违规通知", "你发布的内容被举报：" + content);
        messages.get(s(author, "openId")).get(0).addProperty("innerMsgJumpUrl", "page://userViolations?batchNo=" + batch);
        return obj("batchNo", batch);
    }

    private static JsonObject userInfo(JsonObject u) {
        return obj("nickName", s(u, "nickName"), "headImgUrl", s(u, "headImgUrl"), "uid", Long.parseLong(s(u, "uid")),
                "userName", s(u, "userName"));
    }

    // ---------------------------------------------------------------- topics and view pages

    /** The topics of data/config.json with their post count and views over the stored posts; hot: most posts first. */
    private List<JsonObject> topics(boolean hot) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.config.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int posts = 0, views = 0;
            for (JsonObject a : articles.values()) {
                if (a.get("status").getAsInt() == 1 && hasTopic(a, s(t, "_id"))) {
                    posts++;
                    views += a.get("viewCount").getAsInt();
                }
            }
            String cover = server.baseUrl() + "/_stub/files/poster.png";
            t.addProperty("articleNum", posts);
            t.addProperty("pageView", views);
            t.addProperty("cover", cover);
            t.addProperty("hotCover", cover);
            t.addProperty("jumpUrl", "");
            list.add(t);
        }
        if (hot) list.sort(Comparator.comparingInt((JsonObject t) -> t.get("articleNum").getAsInt())
                .thenComparingInt(t -> t.get("pageView").getAsInt()).reversed());
        return list;
    }

    private static boolean hasTopic(JsonObject a, String topicId) {
        for (String k : new String[]{"topics", "mongoTopicIds"}) {
            if (!a.has(k) || !a.get(k).isJsonArray()) continue;
            for (JsonElement t : a.getAsJsonArray(k)) {
                String id = t.isJsonObject() && t.getAsJsonObject().has("_id") ? s(t.getAsJsonObject(), "_id")
                        : t.isJsonPrimitive() ? t.getAsString() : "";
                if (id.equals(topicId)) return true;
            }
        }
        return false;
    }

    /**
     * A community tab's page (view/getPage): the guide (viewType 0) shows the recommended posts as its
     * banner, the guide's categories and the topics that have posts; the new-products tab (viewType 1)
     * lists the stored articles with their counts and the posts with videos. Other views have no sections.
     */
    JsonObject viewPage(int viewId) {
        int viewType = -1;
        String name = "";
        for (JsonElement e : server.config.getAsJsonArray("communityTabs")) {
            JsonObject tab = e.getAsJsonObject();
            if (tab.get("id").getAsInt() == viewId) {
                viewType = tab.get("viewType").getAsInt();
                name = s(tab, "name");
            }
        }
        String cover = server.baseUrl() + "/_stub/files/poster.png";
        JsonArray sections = new JsonArray();
        List<JsonObject> posts = filter(a -> true, null);
        posts.sort(Comparator.comparingInt((JsonObject a) -> a.get("viewCount").getAsInt())
                .thenComparingInt(a -> Integer.parseInt(s(a, "id"))).reversed()); // most viewed, then newest
        if (viewType == 0) {
            JsonArray banner = new JsonArray(), fingers = new JsonArray(), selected = new JsonArray();
            for (JsonObject a : posts) {
                if (a.get("recommended").getAsInt() == 1) banner.add(obj("id", Integer.parseInt(s(a, "id")), "title", s(a, "title"),
                        "background", cover, "type", 1, "dataType", 1, "dataAssociateId", s(a, "id"), "jumpUrl", ""));
            }
            for (JsonElement e : server.config.getAsJsonArray("guideCategories")) {
                JsonObject c = e.getAsJsonObject();
                fingers.add(obj("id", c.get("id"), "title", s(c, "name"), "type", 1, "dataInfo", obj("id", s(c, "id"), "cover", cover, "title", s(c, "name"))));
            }
            for (JsonObject t : topics(true)) {
                if (t.get("articleNum").getAsInt() == 0) continue;
                selected.add(obj("id", selected.size() + 1, "title", s(t, "name"), "description", t.get("articleNum") + "篇帖子",
                        "type", 1, "dataInfo", obj("id", s(t, "_id"), "cover", cover, "title", s(t, "name"))));
            }
            sections.add(section(1, "fingerpostBanner", "官方指南", banner, null, null));
            sections.add(section(2, "fingerpostList", "使用指南", fingers, null, null));
            sections.add(section(3, "selectedList", "精选话题", selected, null, null));
        } else if (viewType == 1) {
            JsonArray articleRes = new JsonArray(), videoRes = new JsonArray();
            for (JsonObject a : posts) {
                if (!s(a, "title").isEmpty()) articleRes.add(obj("sourceId", s(a, "id"), "title", s(a, "title"), "cover",
                        a.get("cover").isJsonPrimitive() ? s(a, "cover") : cover, "viewCount", a.get("viewCount"),
                        "commentCount", a.get("commentCount"), "praiseCount", a.get("praiseCount")));
                if (nonEmpty(a, "videos")) videoRes.add(obj("sourceId", s(a, "id"), "videoTitle", s(a, "title").isEmpty() ? s(a, "intro") : s(a, "title"),
                        "videoCover", cover, "sourceContent", s(a, "content")));
            }
            sections.add(section(1, "articleList", "新品文章", new JsonArray(), articleRes, null));
            sections.add(section(2, "videoList", "新品视频", new JsonArray(), null, videoRes));
        }
        return obj("id", viewId, "name", name, "sections", sections);
    }

    private static JsonObject section(int id, String type, String title, JsonArray items, JsonArray articles, JsonArray videos) {
        return obj("id", id, "type", type, "name", title, "title", title, "subtitle", "", "items", items,
                "articleResList", articles == null ? JsonNull.INSTANCE : articles, "videoResList", videos == null ? JsonNull.INSTANCE : videos);
    }

    // ---------------------------------------------------------------- follows

    boolean follows(String from, String to) {
        return follows.getOrDefault(from, Set.of()).contains(to);
    }

    /** target is the other user's uid or openId. */
    private Object follow(Req r, boolean on) {
        JsonObject me = r.user(), target = server.accounts.find(r.p("target", ""));
        if (target == null) throw new ApiError(404, "用户不存在");
        if (target == me) throw new ApiError(400, "不能关注自己");
        Set<String> mine = follows.computeIfAbsent(s(me, "openId"), k -> new LinkedHashSet<>());
        if (on && mine.add(s(target, "openId"))) notify(s(target, "openId"), me, FOLLOW, "关注了你", "");
        if (!on) mine.remove(s(target, "openId"));
        return "SUCCESS";
    }

    /** Counts shown on a profile (UserModel.userAnalytics). */
    JsonObject analytics(String openId) {
        int fans = 0, posts = 0, liked = 0, praised = 0;
        for (Set<String> f : follows.values()) if (f.contains(openId)) fans++;
        for (Set<String> p : praises.values()) if (p.contains(openId)) praised++;
        for (JsonObject a : articles.values()) {
            if (!s(a, "openId").equals(openId)) continue;
            posts++;
            liked += praises.getOrDefault(s(a, "id"), Set.of()).size();
        }
        return obj("followerNum", follows.getOrDefault(openId, Set.of()).size(), "fansNum", fans, "articleNum", posts,
                "praiseNum", praised, "likedNum", liked);
    }

    // ---------------------------------------------------------------- messages

    /** Puts a message in to's inbox: a system notification (interactCode null) or an interaction from a user. */
    void notify(String to, JsonObject from, String interactCode, String title, String text) {
        notify(to, from, interactCode, title, text, "", "");
    }

    /** A post's kind as a message names its source: 文章 or 动态. */
    private static String kind(JsonObject a) {
        return a.get("type").isJsonPrimitive() && a.get("type").getAsInt() == 1 ? "文章" : "动态";
    }

    /** jump is the message's link: a like's or comment's names the post (articleId) and a comment's the comment (toComment). */
    private void notify(String to, JsonObject from, String interactCode, String title, String text, String source, String jump) {
        if (from != null && s(from, "openId").equals(to)) return;
        JsonObject m = obj("id", ++seq, "messageTypeCode", interactCode == null ? "02" : "01",
                "createdTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "innerMsgTitle", title, "innerMsgDescription", text, "innerMsgContent", text, "innerMsgJumpUrl", jump,
                "innerMsgSource", source, "innerMsgRead", false, "uid", server.accounts.users.get(to).get("uid"),
                "fromUserInfo", obj("uid", from == null ? 0 : Integer.parseInt(s(from, "uid")),
                        "nickName", from == null ? "系统通知" : s(from, "nickName"),
                        "headImgUrl", from == null ? "" : s(from, "headImgUrl"), "openId", from == null ? "" : s(from, "openId")));
        if (interactCode != null) {
            m.add("interactMessageType", obj("code", interactCode, "msg", INTERACT_NAMES.get(interactCode)));
            m.add("interactMessageDetailType", obj("code", interactCode, "msg", INTERACT_NAMES.get(interactCode),
                    "type", interactCode.equals(FOLLOW) ? "user" : "article"));
        }
        messages.computeIfAbsent(to, k -> new ArrayList<>()).add(0, m);
    }

    private boolean interact(JsonObject m) {
        return s(m, "messageTypeCode").equals("01");
    }

    private static String interactCode(JsonObject m) {
        return s(m.getAsJsonObject("interactMessageType"), "code");
    }

    private List<JsonObject> inbox(JsonObject user) {
        return messages.computeIfAbsent(s(user, "openId"), k -> new ArrayList<>());
    }

    private Object messagePage(Req r, Predicate<JsonObject> keep) {
        JsonObject me = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : inbox(me)) {
            if (!keep.test(m)) continue;
            String from = s(m.getAsJsonObject("fromUserInfo"), "openId");
            JsonObject v = m.deepCopy();
            boolean following = follows(s(me, "openId"), from), followMe = follows(from, s(me, "openId"));
            v.addProperty("following", following);
            v.addProperty("followMe", followMe);
            // a follow's detail code tells the relation as FollowAdapter reads it: 021001 none, 021002 a fan, 021003 both, 021004 followed
            if (interact(m) && FOLLOW.equals(interactCode(m))) v.getAsJsonObject("interactMessageDetailType")
                    .addProperty("code", following ? (followMe ? "021003" : "021004") : (followMe ? "021002" : "021001"));
            list.add(v);
        }
        return obj("page", page(list, r.i("currentPage", 1), r.i("pageSize", 20)));
    }

    private Object unread(Req r, Predicate<JsonObject> keep) {
        Map<String, Integer> count = new HashMap<>(Map.of("", 0, LIKE, 0, COMMENT, 0, FOLLOW, 0));
        for (JsonObject m : inbox(r.user())) {
            if (!keep.test(m) || m.get("innerMsgRead").getAsBoolean()) continue;
            count.merge("", 1, Integer::sum);
            if (interact(m)) count.merge(interactCode(m), 1, Integer::sum);
        }
        return obj("messageTypeCode", r.p("messageTypeCode", ""), "count", count.get(""), "unReadCount", count.get(""), "unreadCount", count.get(""),
                "praiseCount", count.get(LIKE), "commentCount", count.get(COMMENT), "followCount", count.get(FOLLOW));
    }

    // ---------------------------------------------------------------- addresses

    private List<JsonObject> addressesOf(JsonObject user) {
        return addresses.computeIfAbsent(s(user, "openId"), k -> new ArrayList<>());
    }

    private JsonObject address(Req r, String id) {
        for (JsonObject a : addressesOf(r.user())) if (s(a, "addressDesId").equals(id)) return a;
        throw new ApiError(404, "地址不存在");
    }

    private Object saveAddress(Req r, JsonObject existing) {
        JsonObject me = r.user(), a = existing;
        if (a == null) {
            if (r.p("consignee", "").isBlank() || r.p("telNumber", "").isBlank() || r.p("address", "").isBlank())
                throw new ApiError(400, "请填写完整的收货信息");
            a = obj("addressDesId", "AD" + (++seq), "userId", Integer.parseInt(s(me, "uid")), "status", 1,
                    "countryName", "中国", "countryDesId", "1", "acquiescence", false);
            for (String k : ADDRESS_FIELDS) a.addProperty(k, "");
            addressesOf(me).add(a);
        }
        for (String k : ADDRESS_FIELDS) if (r.p(k) != null) a.addProperty(k, r.p(k));
        // the form sends the picked region's ids; the names come from them
        for (String level : new String[]{"province", "city", "district"}) {
            String name = regionName(s(a, level + "DesId"));
            if (name != null) a.addProperty(level + "Name", name);
        }
        // One default address: the one marked acquiescence, or the first one added.
        if (Boolean.parseBoolean(r.p("acquiescence", "false")) || addressesOf(me).size() == 1) {
            for (JsonObject other : addressesOf(me)) other.addProperty("acquiescence", other == a);
        } else if (r.p("acquiescence") != null) {
            a.addProperty("acquiescence", false);
        }
        return s(a, "addressDesId");
    }

    /** A region's name by its id, from the region table the app bundles (assets/address.json). */
    private String regionName(String id) {
        if (regionNames == null) {
            regionNames = new HashMap<>();
            try {
                collectRegions(JsonParser.parseString(Files.readString(Path.of("src/main/assets/address.json"))), regionNames);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return regionNames.get(id);
    }

    private static void collectRegions(JsonElement e, Map<String, String> into) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) collectRegions(c, into);
        if (!e.isJsonObject()) return;
        if (e.getAsJsonObject().has("regionDesId")) into.put(s(e.getAsJsonObject(), "regionDesId"), s(e.getAsJsonObject(), "regionName"));
        for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collectRegions(c.getValue(), into);
    }
}
