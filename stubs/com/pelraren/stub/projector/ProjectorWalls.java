// Part of the stand-in projector (see ProjectorStub): its photo walls and wall elves. Reported in the
// device state (50023) as MODE_SCREEN_SAVER (categories and templates, each a JSON list in a
// "value" string, and the data's time) and CYBER_LAB_ELF_WALL_MATERIAL / _IN_GUIDE; changed by the
// intents the phone sends with 70002: a template's sync, delete and select (extra S.photoWall), a
// wall's open and cancel (extra S.id), and the elf actions (i.action_custom_elf_wall, S.content_elf_wall).
package com.pelraren.stub.projector;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectorWalls {
    static final String PKG = "package=com.pelraren.atmosphere;";
    static final String CUSTOM = "-1";
    /** The photo-wall templates: 9001 photos in frames, 9002 the dynamic one. */
    static final int[] TEMPLATES = {9001, 9002};

    /** A wall the projector holds: its category, name, pictures (as downloaded), selected flag. */
    public static final class Wall {
        public final String id, category, name;
        public final int customPhotoType;
        public final List<String> pictures = new ArrayList<>();
        public final List<Long> sizes = new ArrayList<>();
        public boolean selected;

        Wall(String id, String category, String name, int customPhotoType) {
            this.id = id;
            this.category = category;
            this.name = name;
            this.customPhotoType = customPhotoType;
        }
    }

    public final List<Wall> walls = new ArrayList<>();
    /** The wall shown on screen now, or null. */
    public String showing;
    /** The wall elves by id, and the chosen and started one. */
    public final Map<Integer, JsonObject> elves = new LinkedHashMap<>();
    public int chosenElf = -1, runningElf = -1;
    public long currentTime = 1700000000000L;
    private int nextWall = 1;

    ProjectorWalls() {
        walls.add(new Wall("art-1", "1", "Starry Night", 0));
        walls.add(new Wall("art-2", "1", "Water Lilies", 0));
        walls.get(0).selected = true;
        for (int i = 1; i <= 2; i++) {
            JsonObject elf = ProjectorState.o("id", i, "isDefault", true, "originImageUrl", "elf/" + i + ".png",
                    "runAnimeUrl", "elf/" + i + "_run.webp", "jumpAnimeUrl", "elf/" + i + "_jump.webp");
            elves.put(i, elf);
        }
    }

    private static String intent(String action, String extra) {
        return "#Intent;action=com.pelraren.action.PHOTO_WALL_" + action + ";" + PKG + (extra == null ? "" : extra) + "end";
    }

    // ---- reports ----

    /** The device state with the walls' entries added, its list sent as a JSON array. */
    JsonObject withStates(JsonObject deviceStatus) {
        JsonObject info = deviceStatus.getAsJsonObject("deviceStateInfo");
        JsonElement state = info.get("state");
        JsonArray list = state.isJsonArray() ? state.getAsJsonArray() : JsonParser.parseString(state.getAsString()).getAsJsonArray();
        list.add(screenSaver());
        JsonArray elfList = new JsonArray();
        elves.values().forEach(elfList::add);
        list.add(ProjectorState.o("key", "CYBER_LAB_ELF_WALL_MATERIAL", "value", elfList.toString()));   // values are JSON text, as DeviceStateBean.value reads them
        list.add(ProjectorState.o("key", "CYBER_LAB_ELF_WALL_IN_GUIDE", "value", "false"));
        info.add("state", list);
        return deviceStatus;
    }

    private JsonObject screenSaver() {
        JsonArray categories = new JsonArray();
        categories.add(category("1", "艺术", 1));
        categories.add(category(CUSTOM, "照片墙", 2));
        JsonArray templates = new JsonArray();
        for (int t : TEMPLATES) {
            templates.add(ProjectorState.o("customPhotoType", t, "type", 1,
                    "size", t == 9002 ? List.of("240,320") : List.of("3x3", "3x4", "4x3", "4x6", "6x6", "8x6"),
                    "select", intent("SELECT", null), "delete", intent("DELETE", null), "sync", intent("SYNC", null),
                    "preview", intent("PREVIEW", null), "cancelPreview", intent("CANCEL_PREVIEW", null)));
        }
        JsonArray category = new JsonArray();
        category.add(ProjectorState.o("value", categories.toString()));
        category.add(ProjectorState.o("value", templates.toString()));
        return ProjectorState.o("key", "MODE_SCREEN_SAVER", "category", category, "value", ProjectorState.o("currentTime", currentTime,
                "requestData", ProjectorState.o("intentType", "1",
                        "intentUri", "#Intent;action=com.pelraren.action_translate_data_to_app;" + PKG + "end")).toString());
    }

    private JsonObject category(String id, String name, int type) {
        JsonArray screensaver = new JsonArray();
        for (Wall w : walls) {
            if (!w.category.equals(id)) continue;
            screensaver.add(ProjectorState.o("id", w.id, "name", w.name, "description", "", "thumbnail", w.pictures,
                    "isDefault", w.selected, "isDownloaded", true, "type", 1, "customPhotoType", w.customPhotoType,
                    "secondGroup", "", "screensaverType", w.customPhotoType == 0 ? "art" : "photo",
                    "operation", ProjectorState.o("open", intent("OPEN", "S.id=" + w.id + ";"), "cancelOpen", intent("CANCEL_OPEN", "S.id=" + w.id + ";"))));
        }
        return ProjectorState.o("id", id, "groupId", id, "name", name, "title", name, "subTitle", "", "categoryThumb", "",
                "categoryDetailThumb", "", "currentTime", currentTime, "type", type, "secondGroups", new JsonArray(),
                "screensaver", screensaver);
    }

    // ---- intents ----

    /** Handles a wall or elf intent; false when the intent is none of those. */
    boolean intent(String uri) {
        if (uri == null) return false;
        Map<String, String> extras = extras(uri);
        String action = extras.getOrDefault("action", "");
        if (action.equals("com.pelraren.action.ELF_WALL")) return elf(extras);
        if (!action.startsWith("com.pelraren.action.PHOTO_WALL_")) return false;
        String op = action.substring("com.pelraren.action.PHOTO_WALL_".length());
        JsonElement data = extras.containsKey("photoWall") ? JsonParser.parseString(extras.get("photoWall")) : new JsonObject();
        switch (op) {
            case "SYNC": {
                JsonObject bean = data.getAsJsonObject();
                Wall w = new Wall("custom-" + nextWall++, CUSTOM, bean.get("name").getAsString(), bean.get("customPhotoType").getAsInt());
                for (JsonElement e : bean.getAsJsonArray("imgUrl")) {
                    String url = e.getAsJsonObject().get("path").getAsString();
                    w.sizes.add(download(url));
                    w.pictures.add(url);
                }
                walls.add(w);
                break;
            }
            case "DELETE": {
                String id = data.getAsJsonObject().get("id").getAsString();
                walls.removeIf(w -> w.id.equals(id) && w.category.equals(CUSTOM));
                if (id.equals(showing)) showing = null;
                break;
            }
            case "SELECT":
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject b = e.getAsJsonObject();
                    for (Wall w : walls) if (w.id.equals(b.get("id").getAsString())) w.selected = b.get("select").getAsBoolean();
                }
                break;
            case "OPEN": showing = extras.get("id"); break;
            case "CANCEL_OPEN": if (String.valueOf(extras.get("id")).equals(showing)) showing = null; break;
            default: return true;   // preview and its cancel change nothing that is kept
        }
        currentTime++;
        return true;
    }

    private boolean elf(Map<String, String> extras) {
        int action = ProjectorStub.num(extras.get("action_custom_elf_wall"), 0);
        JsonArray items = JsonParser.parseString(extras.getOrDefault("content_elf_wall", "[]")).getAsJsonArray();
        for (JsonElement e : items) {
            JsonObject elf = e.getAsJsonObject();
            int id = elf.get("id").getAsInt();
            if (action == 1) elves.put(id, elf);
            else if (action == 2 && !(elves.containsKey(id) && elves.get(id).get("isDefault").getAsBoolean())) elves.remove(id);
            else if (action == 3 && elves.containsKey(id)) chosenElf = id;
            else if (action == 5 && elves.containsKey(id)) runningElf = id;
        }
        return true;
    }

    /** The action and the extras of an intent URI ("S.name=value", "i.name=value"), decoded. */
    static Map<String, String> extras(String uri) {
        Map<String, String> m = new LinkedHashMap<>();
        int start = uri.indexOf("#Intent;");
        if (start < 0) return m;
        for (String part : uri.substring(start + 8).split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String k = part.substring(0, eq), v = part.substring(eq + 1);
            if (k.matches("[SiBlfd]\\..+")) k = k.substring(2);
            try {
                m.put(k, URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    /** Fetches a picture the phone offers (the file's path after '#', as the phone's server reads it); its size, -1 on failure. */
    static long download(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.replace("#", "%23")).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes().length;
            }
        } catch (IOException | IllegalArgumentException e) {
            ProjectorStub.log("download of " + url + " failed: " + e.getMessage());
            return -1;
        }
    }
}
