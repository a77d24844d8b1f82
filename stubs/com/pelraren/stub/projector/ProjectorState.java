// Stand-in for the projector's own state (the device side of com.pelraren.control): what the
// projector would hold and report back to the phone. Used by ProjectorStub; not app code.
package com.pelraren.stub.projector;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Mutable projector state; every method is called with the stub's lock held. */
public class ProjectorState {
    static final Gson GSON = new Gson();
    public static final List<String> PICTURE_MODES = Arrays.asList("ai", "movie", "office", "game", "soft", "dynamic", "user");
    public static final List<String> SOUND_MODES = Arrays.asList("auto", "music", "movie", "news", "sports", "song");
    public static final List<String> THREE_D_MODES = Arrays.asList("close3d", "2dTo3d", "lr3d", "tb3d", "auto3d");
    public static final List<String> LIGHT_MODES = Arrays.asList("eco", "standard", "bright");
    public static final List<String> INPUT_SOURCES = Arrays.asList("HOME", "HDMI1", "HDMI2", "USB");

    // device information
    public String name = "Living Room Projector", sn = System.getProperty("projector.sn", "PJSTUB000001"), model = System.getProperty("projector.model", "PJ-STUB-1"), productName = System.getProperty("projector.product", "Product_ps01");
    public String firmware = "12.4.86", apiVersion = "1.0.6", wifiMac = "02:00:00:00:00:01", btMac = "02:00:00:00:00:02";
    public final long bootTime = System.currentTimeMillis();

    // picture, sound, optics, power
    /** "on", "screen_off" (screen dark, still running), "sleep", "standby" (powered off: off the network, its Bluetooth listening). */
    public String power = "on";
    /** The power menu shows on the screen: opened by the power menu key, a second one (or OK) then powers off. */
    public boolean powerMenu;
    public int volume = 30;
    public final int maxVolume = 100;
    public boolean mute;
    public String pictureMode = "movie";
    public int brightness = 8;               // pictureLight, range 0..10
    public int red = 50, green = 50, blue = 50;
    public String lightMode = "standard", colorTemperature = "normal", soundMode = "movie";
    public int focus = 50;                   // 0..100, moved by the focus keys, auto focus sets 50
    public int scale = 100;                  // stepless scale / zoom, 0..100
    public boolean autoKeystone = true;
    public int keystoneRuns;
    public String inputSource = "HOME", threeD = "close3d";
    public boolean musicMode;
    /** When the timed power-off falls due (ms since the epoch), 0 when none is set. */
    public long powerOffAt;
    /** The power sheet's timer rows by index (50044's time): cancel, 15 and 30 minutes, 1 and 2 hours. */
    static final int[] POWER_OFF_MINUTES = {0, 15, 30, 60, 120};
    public String lastKey = "", lastText = "";

    // apps, media, files
    public final Map<String, String> apps = new LinkedHashMap<>();   // package -> label
    public final List<String> systemApps = Arrays.asList("com.pelraren.launcher", "com.pelraren.settings", "com.pelraren.mediaplayer");
    public String runningApp = "com.pelraren.launcher", playing = "";
    /** The picture the older app asked the projector to show (a URL on the phone's file server); empty when none. */
    public volatile String shownPicture = "";
    /** Photo walls and wall elves. */
    public final ProjectorWalls walls = new ProjectorWalls();
    public final List<Map<String, Object>> files = new ArrayList<>();       // received by transfer
    public final List<Map<String, Object>> photoWall = new ArrayList<>();
    public final List<String> voiceCommands = new ArrayList<>();
    public final List<String> intents = new ArrayList<>();
    public final List<String> playRequests = new ArrayList<>();   // 30000 thirdPlay: "package|title|gmId"
    public int screenshots;
    /** Lamp, IoT parts and alignment modes of the tools pages. */
    public final ProjectorTools tools = new ProjectorTools();
    /** Health reminders. */
    public final ProjectorHealth health = new ProjectorHealth();

    ProjectorState() {
        apps.put("com.pelraren.launcher", "Home");
        apps.put("com.pelraren.settings", "Settings");
        apps.put("com.pelraren.mediaplayer", "Media Player");
        apps.put("com.example.videoapp", "Video");
        apps.put("com.example.musicapp", "Music");
    }

    static String next(List<String> list, String cur) {
        return list.get((list.indexOf(cur) + 1) % list.size());
    }

    static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return j;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Short text of the state, for logs and the stub's console. */
    public String summary() {
        return "power=" + power + " volume=" + volume + (mute ? "(muted)" : "") + " picture=" + pictureMode
                + " brightness=" + brightness + " sound=" + soundMode + " focus=" + focus + " scale=" + scale
                + " input=" + inputSource + " 3d=" + threeD + " running=" + runningApp + " apps=" + apps.size()
                + " files=" + files.size() + " voice=" + voiceCommands.size();
    }

    // ---- replies that report the state ----

    /** SearchReplyPacket: reply to the 9998 discovery broadcast. */
    JsonObject searchReply(String ip, boolean tcp, int tcpPort, String msgid) {
        return o("action", 9998, "msgid", msgid,
                "deviceInfo", o("pid", sn, "bluetoothMacAddress", btMac, "leboNfcUid", "", "deviceip", ip,
                        "devicename", name, "devicetype", model, "device", "stub_projector",
                        "productName", productName, "versioncode", 1),
                "agreement", o("agreementType", 1, "isTcp", tcp, "port", tcp ? tcpPort : 0, "msgId", msgid));
    }

    /** ConnectReplyPacket: the pairing (10000) succeeded. */
    JsonObject connectReply(String ip) {
        return o("action", 10000, "deviceInfo", o("ipaddress", ip, "devicename", name, "devicetype", model,
                "mac", wifiMac, "versioncode", 1, "device", "stub_projector", "productName", productName, "pid", sn,
                "bluetoothMacAddress", btMac, "maxVolume", maxVolume, "currentVolume", volume, "apiVersion", apiVersion));
    }

    /** The fields of ReceiveDeviceInfoPacket (and of DeviceFeatureBean.Device). */
    JsonObject deviceInfoFields() {
        Map<String, String> hdmi = new LinkedHashMap<>();
        hdmi.put("current", inputSource);
        for (String s : INPUT_SOURCES) hdmi.put(s, s);
        return o("pid", sn, "id", sn, "deviceName", name, "name", name, "deviceModel", model, "deviceMode", model,
                "productName", productName, "systemVersion", firmware, "tvVersion", firmware, "deviceRom", 1248600,
                "uiVersion", "3.1.0", "gmuiVersion", "GMUI 3.1.0.10", "androidVersion", "Android 10",
                "apiVersion", apiVersion, "wifiMac", wifiMac, "wiredMac", "02:00:00:00:00:03", "bluetoothName", name,
                "bluetoothMacAddress", btMac, "leboNfcUid", "", "leboUrl", "", "mst", "",
                "memoryInfo", "4GB", "storageSpace", "64GB", "temperature", "41",
                "runtime", (System.currentTimeMillis() - bootTime) / 1000, "deviceApp", apps.getOrDefault(runningApp, runningApp),
                "packageApp", runningApp, "maxVolume", maxVolume, "currentVolume", volume, "wifiAp", false,
                "isMusicMode", musicMode, "pictureMode", PICTURE_MODES.indexOf(pictureMode),
                "current3DFormat", THREE_D_MODES.indexOf(threeD), "hdmi", hdmi, "deviceUpdateInfo", "", "tips", "");
    }

    JsonObject deviceInfoReply(int action) {
        JsonObject j = deviceInfoFields();
        j.addProperty("action", action);
        return j;
    }

    private static JsonObject item(String key, String name, String value, String valueType, String cur, JsonArray category) {
        JsonObject j = o("key", key, "name", name, "pkg", "", "value", value);
        if (valueType != null) j.addProperty("valueType", valueType);
        if (cur != null) j.addProperty("curChildItem", cur);
        if (category != null) j.add("category", category);
        return j;
    }

    private static JsonArray modes(String parent, List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(item(parent + "_" + v, v, v, null, null, null));
        return a;
    }

    private static JsonArray arr(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    /** 50022: deviceFunctionsInfo is a DeviceFeatureBean (apiVersion, detail, hard, soft). */
    JsonObject featureList(String ip, boolean tcp) {
        JsonObject detail = deviceInfoFields();
        detail.addProperty("ip", ip);
        detail.addProperty("isTcp", tcp);
        detail.addProperty("gimiDevice", model);   // the model and address that the firmware check sends
        detail.addProperty("address", ip);
        JsonArray hard = arr(
                item("image", "Image", "", null, null, arr(
                        item("imageMode", "Picture mode", "", null, null, modes("imageMode", PICTURE_MODES)),
                        item("3d", "3D", "", null, null, modes("3d", THREE_D_MODES)))),
                // the colour-mode sheet: its modes (lightMode) and sliders under picture, pictureColor, pictureColorMode
                item("picture", "Picture", "", null, null, arr(
                        item("pictureColor", "Colour", "", null, null, arr(
                                item("pictureColorMode", "Colour mode", "", null, null, arr(
                                        item("lightMode", "Light mode", "", null, null, modes("lightMode", LIGHT_MODES)),
                                        item("pictureLight", "Brightness", "0=10", "2", null, null),
                                        item("pictureColorRed", "Red", "0=100", "2", null, null),
                                        item("pictureColorGreen", "Green", "0=100", "2", null, null),
                                        item("pictureColorBlue", "Blue", "0=100", "2", null, null))))))),
                item("sound", "Sound", "", null, null, arr(
                        item("soundEffect", "Sound mode", "", null, null, modes("soundEffect", SOUND_MODES)))),
                // focus, scale and the wall and curtain alignment (FOCUS, SCALE, ProjectorTools)
                item("autoFocus", "Auto focus", "", null, null, null), item("keystoneZoom", "Scale", "", null, null, null),
                item("wallFlatnessAdjustment", "Flat wall", "", null, null, null), item("takePictureCurtainAlignment", "Curtain alignment", "", null, null, null));
        // the CP02 (Product_tangyuan) carries the ceiling lamp (ProjectorTools): its modes are the buttons of its light page
        if ("Product_tangyuan".equals(productName)) {
            JsonArray lamp = new JsonArray();
            for (int i = 0; i < ProjectorTools.LAMP_MODES.size(); i++) {
                String m = ProjectorTools.LAMP_MODES.get(i);
                // the custom mode carries its brightness and colour temperature ranges ("min=max"), which its dialog sets
                JsonArray custom = !"ceilingLampModeLightCustom".equals(m) ? null : arr(item("lightBrightness", "Lamp brightness", "1=100", "2", null, null),
                        item("lightColorTemp", "Colour temperature", "2700=6500", "2", null, null));
                lamp.add(item(m, ProjectorTools.LAMP_MODE_NAMES.get(i), m, null, null, custom));
            }
            hard.add(item("lightControl", "Lamp", "", null, null, arr(
                    item("lightControlType", "Lamp", "", null, null, null), item("ceilingLampMode", "Lamp mode", "", null, null, lamp))));
        }
        JsonArray soft = arr(
                item("VOLUME_SYSTEM_UI", "Volume", "0=" + maxVolume, "2", null, null),
                item("POWER_OFF_SYSTEM_UI", "Power off", "1", "1", null, null),
                item("POWER_SLEEP_SYSTEM_UI", "Sleep", "1", "1", null, null),
                item("SHUT_SCREEN_SYSTEM_UI", "Screen off", "1", "1", null, null),
                item("TIME_POWER_OFF_SYSTEM_UI", "Timed power off", "", "1", null, null),
                item("INPUT_SOURCE", "Input source", String.join(",", INPUT_SOURCES), "1", null, null),
                tools.ambientFeature(), item("APP_PELRAREN_HEALTH", "Health", "", null, null, null),
                // the photo wall and the wall elf (ProjectorWalls): the device page's tools show for these keys
                item("WALLPAPER_MODE_SCREEN_SAVER", "Photo wall", "", null, null, null),
                item("CYBER_LAB_ELF_WALL", "Wall elf", "", null, null, null),
                // its Bluetooth side (ProjectorBluetooth): the Bluetooth remote and power-on by Bluetooth
                item("BLUETOOTH_SUPPORT_VCONTROL", "Bluetooth remote", "", null, null, null),
                item("BLUETOOTH_WAKE_UP_FIRMWARE_PELRAREN", "Bluetooth power-on", "", null, null, null));
        return o("action", 50022, "deviceFunctionsInfo",
                o("apiVersion", apiVersion, "detail", detail, "hard", hard, "soft", soft));
    }

    /** One DeviceStateBean per feature key, with the current value (or curChildItem for choices). */
    JsonObject stateItem(String key) {
        switch (key) {
            case "VOLUME_SYSTEM_UI": return item(key, "Volume", String.valueOf(volume), "2", null, null);
            case "MUTE_SYSTEM_UI": return item(key, "Mute", mute ? "1" : "0", "1", null, null);
            case "pictureLight": return item(key, "Brightness", String.valueOf(brightness), "2", null, null);
            case "pictureColorRed": return item(key, "Red", String.valueOf(red), "2", null, null);
            case "pictureColorGreen": return item(key, "Green", String.valueOf(green), "2", null, null);
            case "pictureColorBlue": return item(key, "Blue", String.valueOf(blue), "2", null, null);
            case "imageMode": return item(key, "Picture mode", pictureMode, "1", pictureMode, null);
            case "soundEffect": return item(key, "Sound mode", soundMode, "1", soundMode, null);
            case "3d": return item(key, "3D", threeD, "1", threeD, null);
            case "lightMode": return item(key, "Light mode", lightMode, "1", lightMode, null);
            case "colorTemperature": return item(key, "Colour temperature", colorTemperature, "1", colorTemperature, null);
            case "SHUT_SCREEN_SYSTEM_UI": return item(key, "Screen off", "screen_off".equals(power) ? "3" : "1", "1", null, null);
            case "POWER_OFF_SYSTEM_UI": return item(key, "Power off", "standby".equals(power) ? "0" : "1", "1", null, null);
            case "POWER_SLEEP_SYSTEM_UI": return item(key, "Sleep", "sleep".equals(power) ? "0" : "1", "1", null, null);
            case "SEND_COUNT_DOWN_MINUTE_TIME_SYSTEM_UI": return item(key, "Timed power off", String.valueOf(powerOffLeft()), "2", null, null);
            case "FOCUS": return item(key, "Focus", String.valueOf(focus), "2", null, null);
            case "SCALE": return item(key, "Scale", String.valueOf(scale), "2", null, null);
            case "INPUT_SOURCE": return item(key, "Input source", inputSource, "1", inputSource, null);
            default: return tools.lampItem(key);
        }
    }

    /** The time left before the timed power-off in milliseconds, counted down by the minute (the minute begun counts); -1 when none. */
    public long powerOffLeft() {
        long left = powerOffAt - System.currentTimeMillis();
        return powerOffAt == 0 || left <= 0 ? -1 : (left + 59_999) / 60_000 * 60_000;
    }

    static final String[] STATE_KEYS = {"VOLUME_SYSTEM_UI", "MUTE_SYSTEM_UI", "pictureLight", "pictureColorRed",
            "pictureColorGreen", "pictureColorBlue", "imageMode", "soundEffect", "3d", "lightMode", "colorTemperature",
            "SHUT_SCREEN_SYSTEM_UI", "POWER_OFF_SYSTEM_UI", "POWER_SLEEP_SYSTEM_UI",
            "SEND_COUNT_DOWN_MINUTE_TIME_SYSTEM_UI", "FOCUS", "SCALE", "INPUT_SOURCE"};

    /** 50023: deviceStateInfo.state is a JSON string holding the list of DeviceStateBean. */
    JsonObject deviceStatus() {
        JsonArray list = new JsonArray();
        for (String k : STATE_KEYS) list.add(stateItem(k));
        list.add(tools.iotItem());
        tools.addStates(list);
        // the CP02's ceiling lamp (ProjectorTools), whose light page redraws from these
        if ("Product_tangyuan".equals(productName)) for (String k : Arrays.asList("lightSwitch", "ceilingLampMode", "lightBrightness", "lightColorTemp")) list.add(tools.lampItem(k));
        return o("action", 50023, "deviceStateInfo", o("state", list.toString()));
    }

    /** 50024 and 50040: CmdResponseBean&lt;DeviceStateBean&gt;. */
    JsonObject featureDefault(int action, String key, String ip) {
        JsonObject item = stateItem(key);
        if (item == null) item = item(key, key, "", null, null, null);
        return o("action", action, "featureDetailInfo", item, "startScreenCapTime", 0, "ip", ip);
    }

    /** DeviceApp, served over HTTP at the AppListReply's imagePath. */
    JsonObject appList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : apps.entrySet()) {
            list.add(o("packageName", e.getKey(), "appName", e.getValue(), "length", 1048576, "firstInstallTime", bootTime,
                    "systemApp", systemApps.contains(e.getKey()), "appVersioncode", "1", "versionCode", "1",
                    "iconUrl", "", "isQuickApp", false));
        }
        return o("code", 0, "message", "ok", "appList", list);
    }

    /** FileSendRecord: filespath entries keep the capitalised keys of FilespathBean. */
    static JsonObject fileRecord(int action, List<Map<String, Object>> records) {
        JsonArray a = new JsonArray();
        for (Map<String, Object> r : records) {
            a.add(o("Filepath", r.get("Filepath"), "Type", r.get("Type"), "Imagepath", r.get("Imagepath"), "time", r.get("time")));
        }
        return o("action", action, "filespath", a);
    }

    // ---- a small generated PNG (screenshot and app icons) ----

    /** The screen as a 64x36 picture: the running app's colour over a volume bar, dimmed by brightness. */
    byte[] screenshotPng() {
        int base = (runningApp + pictureMode + threeD).hashCode() & 0xFFFFFF;
        float light = "on".equals(power) ? 0.3f + 0.07f * brightness : 0f;
        BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 36; y++) {
            for (int x = 0; x < 64; x++) {
                Color c = new Color(y < 24 ? base : x * 100 / 64 < volume ? 0xFFFFFF : 0x202020);
                img.setRGB(x, y, new Color((int) (c.getRed() * light), (int) (c.getGreen() * light), (int) (c.getBlue() * light)).getRGB());
            }
        }
        return png(img);
    }

    static byte[] iconPng(String pkg) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, pkg.hashCode() & 0xFFFFFF);
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
