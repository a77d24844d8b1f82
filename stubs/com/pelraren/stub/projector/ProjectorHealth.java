// Part of the stand-in projector (see ProjectorStub): its health reminders (breathing, sleep, wake-up
// alarm). Reported in the device state (50023) as IMMERSED_HEALTHY: each category's key, name and value
// (a JSON string: titles, its start intent, its setting rows with their values and set intents) and the
// data's time; changed by the intents the phone sends with 70002: a row's set (S.key, S.item, and the
// value in S.IMMERSED_SCENE_MODE_VALUE, as text or JSON) and a category's start (S.key).
package com.pelraren.stub.projector;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProjectorHealth {
    static final String PKG = "package=com.pelraren.health;";
    /** The categories by key: name, titles, time and rows (each row's value under "dataValue"). */
    public final Map<String, JsonObject> categories = new LinkedHashMap<>();
    /** The category started last, or null. */
    public String started;
    public long currentTime = 1700000000000L;

    ProjectorHealth() {
        JsonArray breathe = new JsonArray();
        breathe.add(row("IMMERSED_HEALTHY_BREATHE", "HEALTHY_BREATHE_DURATION", "时长", 1, choices("5", "10", "-1")));
        add("IMMERSED_HEALTHY_BREATHE", "呼吸放松", "跟随节奏放松呼吸", breathe);
        JsonArray sleep = new JsonArray();
        sleep.add(row("IMMERSED_HEALTHY_SLEEP", "HEALTHY_SLEEP_DURATION", "时长", 1, choices("30", "60", "-1")));
        sleep.add(row("IMMERSED_HEALTHY_SLEEP", "HEALTHY_SLEEP_SOUND", "声音", 3, choices("雨声", "海浪")));
        add("IMMERSED_HEALTHY_SLEEP", "助眠", "伴你入睡", sleep);
        JsonArray alarm = new JsonArray();
        alarm.add(row("IMMERSED_HEALTHY_ALARM", "HEALTHY_ALARM_ENABLE", "闹钟", 4, "1"));
        alarm.add(row("IMMERSED_HEALTHY_ALARM", "HEALTHY_ALARM_TIME", "时间", 5, String.valueOf(7 * 3600_000L)));
        alarm.add(row("IMMERSED_HEALTHY_ALARM", "HEALTHY_ALARM_REPEAT", "重复", 6, choices("周一", "周二", "周三")));
        add("IMMERSED_HEALTHY_ALARM", "唤醒", "光线唤醒", alarm);
    }

    private static String intent(String action, String extra) {
        return "#Intent;action=com.pelraren.action.HEALTHY_" + action + ";" + PKG + extra + "end";
    }

    private static JsonArray choices(String... texts) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < texts.length; i++) list.add(ProjectorState.o("text", texts[i], "thumb", "", "selected", i == 0 ? "1" : "0"));
        return list;
    }

    private static JsonObject row(String category, String key, String title, int uiType, Object value) {
        JsonObject row = ProjectorState.o("key", key, "title", title, "subTitle", "", "uiType", uiType,
                "option", ProjectorState.o("intentType", "1", "intentUri", intent("SET", "S.key=" + category + ";S.item=" + key + ";")),
                "dataValue", value);
        row.addProperty("showRight", shown(uiType, row.get("dataValue")));
        return row;
    }

    /** What a row shows on its right: the chosen choices' texts (minutes, -1 no limit) or the alarm's time of day. */
    private static String shown(int uiType, JsonElement value) {
        if (value == null || value.isJsonNull()) return "";
        if (uiType == 5) return new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(value.getAsLong()));
        if (!value.isJsonArray()) return "";
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : value.getAsJsonArray()) {
            String text = e.getAsJsonObject().get("text").getAsString();
            if (!"1".equals(e.getAsJsonObject().get("selected").getAsString())) continue;
            sb.append(sb.length() > 0 ? "、" : "").append(uiType != 1 ? text : "-1".equals(text) ? "不限时" : text + "分钟");
        }
        return sb.toString();
    }

    private void add(String key, String name, String subtitle, JsonArray rows) {
        categories.put(key, ProjectorState.o("key", key, "name", name, "detailTitle", name, "title", name, "subtitle", subtitle,
                "currentTime", currentTime, "bgThumb", "",
                "option", ProjectorState.o("intentType", "1", "intentUri", intent("START", "S.key=" + key + ";")),
                "childList", rows));
    }

    /** A row's value now, or null. */
    public JsonElement value(String category, String item) {
        for (JsonElement e : categories.get(category).getAsJsonArray("childList")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(item)) return e.getAsJsonObject().get("dataValue");
        }
        return null;
    }

    /** The device state with the health entry added. */
    JsonObject withState(JsonObject deviceStatus) {
        JsonObject info = deviceStatus.getAsJsonObject("deviceStateInfo");
        JsonElement state = info.get("state");
        JsonArray list = state.isJsonArray() ? state.getAsJsonArray() : JsonParser.parseString(state.getAsString()).getAsJsonArray();
        JsonArray category = new JsonArray();
        for (JsonObject c : categories.values()) {
            JsonObject value = c.deepCopy();
            value.remove("key");
            value.remove("name");
            category.add(ProjectorState.o("key", c.get("key").getAsString(), "name", c.get("name").getAsString(), "value", value.toString()));
        }
        list.add(ProjectorState.o("key", "IMMERSED_HEALTHY", "category", category, "value", ProjectorState.o("currentTime", currentTime,
                "title", "健康", "requestData", ProjectorState.o("intentType", "1",
                        "intentUri", "#Intent;action=com.pelraren.action_translate_data_to_app;" + PKG + "end")).toString()));
        info.add("state", list);
        return deviceStatus;
    }

    /** Handles a health intent; false when the intent is not one. */
    boolean intent(String uri) {
        if (uri == null) return false;
        Map<String, String> extras = ProjectorWalls.extras(uri);
        String action = extras.getOrDefault("action", "");
        if (!action.startsWith("com.pelraren.action.HEALTHY_")) return false;
        JsonObject category = categories.get(extras.get("key"));
        if (category == null) return true;
        if (action.endsWith("_START")) {
            started = extras.get("key");
            return true;
        }
        String raw = extras.get("IMMERSED_SCENE_MODE_VALUE");
        JsonElement value = raw == null ? null : raw.startsWith("[") || raw.startsWith("\"") ? JsonParser.parseString(raw)
                : new com.google.gson.JsonPrimitive(raw);
        for (JsonElement e : category.getAsJsonArray("childList")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("key").getAsString().equals(extras.get("item"))) continue;
            row.add("dataValue", value);
            row.addProperty("showRight", shown(row.get("uiType").getAsInt(), value));
        }
        // only the category's time moves on: the phone merges a category newer than the one it holds
        category.addProperty("currentTime", category.get("currentTime").getAsLong() + 1);
        return true;
    }
}
