// Stand-in for the projector's side of the tools pages (the device side of com.pelraren.control):
// the ceiling lamp (light modes), the ambient light, the mirroring settings, the IoT parts that the projector reports (a speaker kit and a
// motor curtain) with the intents that drive them, and the curtain and wall alignment modes.
// Held by ProjectorState; not app code.
package com.pelraren.stub.projector;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pelraren.stub.projector.ProjectorState.o;

/** Every method is called with the stub's lock held. */
public class ProjectorTools {
    // ---- ceiling lamp: 50041 {type 0 switch, 1 colour temperature, 2 brightness, 3 mode}, 50040 reads ----
    public static final List<String> LAMP_MODES = Arrays.asList("ceilingLampModeRead", "ceilingLampModeWork",
            "ceilingLampModeLightCustom", "ceilingLampModeNightLight", "ceilingLampModeViewing", "ceilingLampModeRelax",
            "ceilingLampModeBiological");
    /** The names the projector gives those modes, in the same order. */
    public static final List<String> LAMP_MODE_NAMES = Arrays.asList("阅读模式", "工作模式", "自定义模式", "夜灯模式", "影院模式",
            "放松模式", "节律模式");
    public boolean lampOn;
    public String lampMode = "ceilingLampModeRead";
    public int lampBrightness = 60, lampColorTemp = 4000;

    // ---- alignment: 50046 (curtain) and 50047 (wall) carry a step type ----
    public final List<Integer> curtainAlignmentSteps = new ArrayList<>();
    public final List<Integer> wallAlignmentSteps = new ArrayList<>();
    /** The keystone points of the last curtain alignment result (step 4). */
    public String curtainKeystone = "";
    /** 5 = the picture as before the wall adaptation, 6 = adapted. */
    public int wallAdaptation = 6;

    // ---- speaker kit (IoT part type 7): configuring its channels by intents ----
    public static final List<String> CHANNELS = Arrays.asList("LEFT_CHANNEL", "RIGHT_CHANNEL", "LEFT_SURROUND_CHANNEL", "RIGHT_SURROUND_CHANNEL");
    /** The words the projector sends for those channels (channelDes), in the same order. */
    public static final List<String> CHANNEL_NAMES = Arrays.asList("左声道 (L)", "右声道 (R)", "左环绕 (LS)", "右环绕 (RS)");
    /** The codes the phone sends for those channels (SPEAKER_CONFIG_CHANNEL's S.channel), in the same order. */
    public static final List<String> CHANNEL_CODES = Arrays.asList("L", "R", "LS", "RS");
    public final String[] speakerSn = {"SPK0000000001", "SPK0000000002"};
    /** "UNSET", "CONFIGING" while the phone walks through the speakers, "COMPLETE". */
    public String speakerConfig = "UNSET";
    /**
     * Channel of each speaker; configuring assigns them in turn, BACK takes the last one back, and
     * COMPLETE gives the one speaker left the channel left over.
     */
    public final Map<String, String> speakerChannels = new LinkedHashMap<>();
    public String speakerEffect = "movie";
    public boolean speakerSky, speakerThreeSurround;
    public int speakerUpdates;

    // ---- curtain (IoT part type 6) ----
    /** "up", "down" or "paused". */
    public String curtain = "up";
    public boolean curtainAnim = true;
    public int curtainUpdates;

    static final String IOT_ACTION = "com.pelraren.stub.iot.";

    // ---- the ambient light (system UI intent AMBIENT_LIGHT_SETTING: 1 reads, 2 sets {mode:x} or {color:x}) ----
    public static final List<String> AMBIENT_COLORS = Arrays.asList("none", "orange", "yellow", "green", "blue", "purple", "pink", "colorful");
    public static final List<String> AMBIENT_MODES = Arrays.asList("standard", "always", "rhythm");
    public String ambientColor = "none", ambientMode = "standard";

    // ---- the mirroring receiver's settings (wireless screen intents mirror.config.static.*) ----
    public int mirrorFps = 30, mirrorResolution = 1;

    /** The feature item that lists the ambient light's colours and modes (soft list of 50022). */
    JsonObject ambientFeature() {
        JsonObject v = new JsonObject();
        JsonArray colors = new JsonArray(), modes = new JsonArray();
        AMBIENT_COLORS.forEach(colors::add);
        AMBIENT_MODES.forEach(modes::add);
        v.add("colors", colors);
        v.add("mode", modes);
        return o("key", "PELRAREN_SYSTEMUI_AMBIENT_SETTING_DATA", "name", "Ambient light", "pkg", "", "value", v.toString());
    }

    /** State items of the ambient light and the mirroring settings; values are JSON text. */
    void addStates(JsonArray list) {
        list.add(o("key", "AMBIENT_LIGHT_SETTING", "name", "Ambient light", "value", o("color", ambientColor, "mode", ambientMode).toString()));
        list.add(o("key", "CONFIG_KEY_RESOLUTION_AND_FPS", "name", "Mirroring", "value", o("fps", mirrorFps, "resolution", mirrorResolution).toString()));
    }

    /**
     * 70002 intents of the system UI's ambient light and of the mirroring settings; the caller then
     * pushes the device state. Returns false for other intents.
     */
    boolean systemIntent(String url) {
        if (url == null) return false;
        if (url.contains("action=com.pelraren.action.AMBIENT_LIGHT_SETTING;")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{\\s*(mode|color)\\s*:\\s*(\\w+)\\s*}").matcher(url);
            if (url.contains("action_ambient_setting=2") && m.find()) {
                if (m.group(1).equals("mode") && AMBIENT_MODES.contains(m.group(2))) ambientMode = m.group(2);
                if (m.group(1).equals("color") && AMBIENT_COLORS.contains(m.group(2))) ambientColor = m.group(2);
            }
            return true;
        }
        if (url.contains("action=com.pelraren.mirror.config.static.query;")) return true;
        if (url.contains("action=com.pelraren.mirror.config.static.update.resolution.fps;")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("S\\.data=(\\{[^}]*})").matcher(url);
            if (m.find()) {
                JsonObject d = com.google.gson.JsonParser.parseString(m.group(1)).getAsJsonObject();
                if (d.has("fps")) mirrorFps = d.get("fps").getAsInt();
                if (d.has("resolution")) mirrorResolution = d.get("resolution").getAsInt();
            }
            return true;
        }
        return false;
    }

    /** 50046: 1 start, 4 a measured result (the keystone points), 5 end. */
    void curtainAlignment(int type, String data) {
        curtainAlignmentSteps.add(type);
        if (type == 4 && data != null) curtainKeystone = data;
    }

    /** 50041 types of the lamp; null when [type] is not one. */
    String lampSetting(String type, String value) {
        if (type == null) return null;
        switch (type) {
            case "0": lampOn = "1".equals(value) || "true".equals(value); return "lampOn=" + lampOn;
            case "1": lampColorTemp = num(value, lampColorTemp); lampOn = true; return "lampColorTemp=" + lampColorTemp;
            case "2": lampBrightness = ProjectorState.clamp(num(value, lampBrightness), 0, 100); lampOn = true; return "lampBrightness=" + lampBrightness;
            case "3":
                if (!LAMP_MODES.contains(value)) return "!unknown lamp mode " + value;
                lampMode = value;
                lampOn = true;
                return "lampMode=" + lampMode;
            default: return null;
        }
    }

    /** The DeviceStateBean that 50040 {type} reads for the lamp, or null for other keys. */
    JsonObject lampItem(String type) {
        switch (type) {
            case "0": case "lightSwitch": return o("key", "lightSwitch", "name", "Lamp", "value", lampOn ? "1" : "0", "valueType", "1");
            case "1": case "lightColorTemp": return o("key", "lightColorTemp", "name", "Colour temperature", "value", String.valueOf(lampColorTemp), "valueType", "2");
            case "2": case "lightBrightness": return o("key", "lightBrightness", "name", "Lamp brightness", "value", String.valueOf(lampBrightness), "valueType", "2");
            case "3": case "ceilingLampMode": return o("key", "ceilingLampMode", "name", "Lamp mode", "value", lampMode, "valueType", "1", "curChildItem", lampMode);
            default: return null;
        }
    }

    /** State item PELRAREN_IOT_DEVICES: its value is the JSON text of the parts list. */
    JsonObject iotItem() {
        JsonArray parts = new JsonArray();
        parts.add(speakerPart());
        parts.add(curtainPart());
        return o("key", "PELRAREN_IOT_DEVICES", "name", "IoT devices", "value", parts.toString(), "valueType", "3");
    }

    private static JsonArray actions(String... keys) {
        JsonArray a = new JsonArray();
        for (String k : keys) a.add(o("actionKey", k, "actionName", k, "actionType", 1, "url", "#Intent;action=" + IOT_ACTION + k + ";end"));
        return a;
    }

    private JsonObject part(int type, String name, String sn, JsonArray devices, JsonArray actions, JsonObject other) {
        JsonObject j = o("bluetoothAddress", "02:00:00:00:07:0" + type, "curtainAnimEnable", curtainAnim, "data", "",
                "deviceConnectStatus", 1, "deviceDataSubType", 0, "deviceDataType", 0, "deviceModel", 1, "deviceName", name,
                "deviceType", type, "deviceVersion", 1, "ipAddress", "", "serialNumber", sn, "shortSn", sn.substring(sn.length() - 4),
                "systemVersion", "1.0." + (type == 6 ? curtainUpdates : speakerUpdates));
        if (devices != null) j.add("devicesList", devices);
        j.add("featureListActionBeanList", actions);
        if (other != null) j.add("otherParam", other);
        return j;
    }

    private JsonObject speakerPart() {
        JsonArray devices = new JsonArray();
        for (String sn : speakerSn) {
            String ch = speakerChannels.getOrDefault(sn, "UNSET_CHANNEL");
            devices.add(o("channel", ch, "channelDes", CHANNELS.contains(ch) ? CHANNEL_NAMES.get(CHANNELS.indexOf(ch)) : "未配置", "configStatus", speakerChannels.containsKey(sn) ? "1" : "0",
                    "deviceType", "speaker", "mac", "02:00:00:00:08:" + sn.substring(sn.length() - 2), "name", "Speaker " + sn.substring(sn.length() - 1),
                    "sn", sn, "version", "1.0." + speakerUpdates, "isNeedOta", false));
        }
        JsonArray effects = new JsonArray();
        for (String e : Arrays.asList("movie", "music", "game")) effects.add(o("des", e + " effect", "name", e, "value", e));
        JsonObject other = o("uuid", "kit-1", "configStatus", speakerConfig, "configNumber", speakerChannels.size(),
                "currentEffect", speakerEffect, "isSky", speakerSky, "isThreeSurround", speakerThreeSurround);
        other.add("configDeviceList", devices.deepCopy());
        other.add("effectValueList", effects);
        return part(7, "Sound kit", "KIT0000000007", devices, actions("SPEAKER_START_CONFIG", "SPEAKER_CONFIG_BACK",
                "SPEAKER_CONFIG_CHANNEL", "SPEAKER_CONFIG_STOP", "SPEAKER_CONFIG_EFFECTS", "SPEAKER_CONFIG_COMPLETE",
                "SPEAKER_EFFECTS_MODE", "SPEAKER_VERSION_UPDATE"), other);
    }

    private JsonObject curtainPart() {
        return part(6, "Motor curtain", "CUR0000000006", null,
                actions("CURTAIN_RISE_DESCEND", "CURTAIN_ANIM_OPEN_CLOSE", "CURTAIN_VERSION_UPDATE"), o("curtain", curtain));
    }

    /**
     * 70002 with an intent of an IoT part: "#Intent;action=...KEY;S.name=value;B.name=true;end".
     * Returns false for other intents.
     */
    boolean intent(String url) {
        if (url == null || !url.contains("action=" + IOT_ACTION)) return false;
        Map<String, String> extras = new LinkedHashMap<>();
        String key = null;
        for (String part : url.split(";")) {
            if (part.startsWith("action=")) key = part.substring(part.lastIndexOf('.') + 1);
            else if (part.length() > 2 && part.charAt(1) == '.' && part.contains("=")) {
                extras.put(part.substring(2, part.indexOf('=')), part.substring(part.indexOf('=') + 1));
            }
        }
        if (key == null) return false;
        switch (key) {
            case "SPEAKER_START_CONFIG": speakerConfig = "CONFIGING"; speakerChannels.clear(); break;
            case "SPEAKER_CONFIG_CHANNEL": {
                int ch = CHANNEL_CODES.indexOf(extras.get("channel"));
                if ("CONFIGING".equals(speakerConfig) && ch >= 0 && speakerChannels.size() < speakerSn.length) {
                    speakerChannels.put(speakerSn[speakerChannels.size()], CHANNELS.get(ch));
                }
                break;
            }
            case "SPEAKER_CONFIG_BACK":
                if (!speakerChannels.isEmpty()) speakerChannels.remove(speakerSn[speakerChannels.size() - 1]);
                break;
            case "SPEAKER_CONFIG_STOP": speakerConfig = "UNSET"; speakerChannels.clear(); break;
            case "SPEAKER_CONFIG_EFFECTS": {
                boolean on = "true".equals(extras.get("enable"));
                if ("sky".equals(extras.get("effects"))) speakerSky = on;
                else speakerThreeSurround = on;
                break;
            }
            case "SPEAKER_CONFIG_COMPLETE":
                if ("CONFIGING".equals(speakerConfig) && speakerChannels.size() == speakerSn.length - 1) {
                    CHANNELS.subList(0, speakerSn.length).stream().filter(c -> !speakerChannels.containsValue(c)).findFirst()
                            .ifPresent(c -> speakerChannels.put(speakerSn[speakerSn.length - 1], c));
                }
                if (speakerChannels.size() == speakerSn.length) speakerConfig = "COMPLETE";
                break;
            case "SPEAKER_EFFECTS_MODE": if (extras.get("effects") != null) speakerEffect = extras.get("effects"); break;
            case "SPEAKER_VERSION_UPDATE": speakerUpdates++; break;
            case "CURTAIN_RISE_DESCEND": {
                String a = extras.get("operateAction");
                curtain = "curtainRise".equals(a) ? "up" : "curtainDescend".equals(a) ? "down" : "paused";
                break;
            }
            case "CURTAIN_ANIM_OPEN_CLOSE": curtainAnim = "openAnim".equals(extras.get("operateAction")); break;
            case "CURTAIN_VERSION_UPDATE": curtainUpdates++; break;
            default: return false;
        }
        return true;
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
