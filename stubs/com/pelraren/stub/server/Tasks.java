// Part of the stand-in for the vendor's servers (see VendorServer): the points tasks. Each user has
// the day's tasks of data/config.json's "tasks" (one per action code the app reports); a report
// counts towards its task until done, and the report that completes it adds its points to the
// user's balance (Accounts' points) and answers the reward.
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Tasks {
    /** The task page's view id (task/getPageByVersion), read through app/v4/view/getPage. */
    static final int TASK_VIEW = 10006;
    private final VendorServer server;
    /** openId and day -> action code -> reports counted that day. */
    private final Map<String, Map<String, Integer>> reports = new HashMap<>();

    Tasks(VendorServer server) { this.server = server; }

    void register() {
        server.route("POST", "mobileBFFUrl/task/getPageByVersion", r -> obj("pageViewId", TASK_VIEW));
        server.route("POST", "mobileBFFUrl/task/v1/notFinishTaskCount", r -> {
            Map<String, Integer> mine = today(r.user());
            int open = 0;
            for (JsonElement e : tasks()) if (mine.getOrDefault(s(e.getAsJsonObject(), "actionCode"), 0) < times(e)) open++;
            return obj("count", open, "taskType", "daily");
        });
        server.route("POST", "mobileBFFUrl/task/uploadAction", r -> {
            JsonObject user = r.user();
            Map<String, Integer> mine = today(user);
            for (JsonElement e : tasks()) {
                JsonObject t = e.getAsJsonObject();
                String code = s(t, "actionCode");
                if (!code.equals(r.p("actionCode", "")) || mine.getOrDefault(code, 0) >= times(t)) continue;
                mine.merge(code, 1, Integer::sum);
                if (mine.get(code) < times(t)) return List.of();
                JsonObject points = server.accounts.points(user);
                points.addProperty("balance", points.get("balance").getAsInt() + t.get("reward").getAsInt());
                return List.of(obj("toastMessage", "完成任务：" + s(t, "taskTitle"),
                        "rewardList", List.of(obj("rewardType", 1, "rewardTypeDesc", "积分", "rewardNumber", t.get("reward")))));
            }
            return List.of();
        });
    }

    /** The task page (app/v4/view/getPage with TASK_VIEW): the user's tasks of the day and their progress. */
    JsonObject page(JsonObject user) {
        Map<String, Integer> mine = today(user);
        JsonArray items = new JsonArray();
        boolean allDone = true;
        for (JsonElement e : tasks()) {
            JsonObject t = e.getAsJsonObject();
            int count = mine.getOrDefault(s(t, "actionCode"), 0);
            boolean done = count >= times(t);
            allDone &= done;
            items.add(obj("id", items.size() + 1, "sort", items.size() + 1, "taskTopicId", 1, "taskTitle", t.get("taskTitle"),
                    "actionCode", t.get("actionCode"), "taskCycleType", 1, "completionTimes", times(t), "count", count,
                    "taskStatus", done ? 2 : 1, "completionRewardList", List.of(obj("rewardType", 1, "rewardNum", t.get("reward")))));
        }
        return obj("id", TASK_VIEW, "name", "每日任务", "sections", List.of(obj("id", 1, "type", "task", "name", "每日任务",
                "taskSectionStatus", allDone, "movieResList", new JsonArray(), "taskTopicItemResList", items)));
    }

    private Map<String, Integer> today(JsonObject user) {
        return reports.computeIfAbsent(s(user, "openId") + " " + LocalDate.now(), k -> new HashMap<>());
    }

    private JsonArray tasks() { return server.config.getAsJsonArray("tasks"); }

    private static int times(JsonElement task) { return task.getAsJsonObject().get("completionTimes").getAsInt(); }
}
