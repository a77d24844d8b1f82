// Stand-in for the vendor's IoT cloud side of the CP01's lamp: the lamp state that the cloud keeps
// for a bound device (app/v4/light/getLightInfo) and the lamp commands it passes on to it
// (app/v4/command/send: 61002 switch, 61003 mode, 61004 brightness, 61005 colour temperature).
package com.pelraren.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

final class Lamps {
    /** The lamp's modes (LampStatusBean.mode): custom, biologic, read, sunlight, relax, movie. */
    static final List<Integer> MODES = List.of(0, 1, 5, 6, 7, 10);
    private final VendorServer server;
    /** SN -> LampStatusBean fields; a device's lamp starts off, in biologic mode, at half brightness. */
    final Map<String, JsonObject> lamps = new HashMap<>();

    Lamps(VendorServer server) { this.server = server; }

    void register() {
        server.route("POST", "mobileBFFUrl/app/v4/light/getLightInfo", r -> lamp(r, r.p("sn", "")));
        server.route("POST", "mobileBFFUrl/app/v4/command/send", r -> {
            JsonObject lamp = lamp(r, r.body.has("targetDevice") ? r.body.get("targetDevice").getAsString() : "");
            JsonElement content = r.body.get("content");
            JsonObject data = content != null && content.isJsonObject() && content.getAsJsonObject().get("data") instanceof JsonObject d ? d : new JsonObject();
            int code = r.body.has("commandCode") ? r.body.get("commandCode").getAsInt() : -1;
            String field = switch (code) {
                case 61002 -> "openStatus";
                case 61003 -> "mode";
                case 61004 -> "brightness";
                case 61005 -> "colorTemperature";
                default -> throw new VendorServer.ApiError(400, "不支持的指令 " + code);
            };
            if (!data.has(field)) throw new VendorServer.ApiError(400, "缺少参数 " + field);
            int v = data.get(field).getAsInt();
            if (code == 61002 && v != 0 && v != 1) throw new VendorServer.ApiError(400, "openStatus 只能是 0 或 1");
            if (code == 61003 && !MODES.contains(v)) throw new VendorServer.ApiError(400, "未知的灯光模式 " + v);
            if (code >= 61004) v = Math.max(0, Math.min(100, v));
            lamp.addProperty(field, v);
            if (code != 61002) lamp.addProperty("openStatus", 1); // a mode or level turns the lamp on
            return "ok";
        });
    }

    /** The lamp of [sn], for a user who owns the device or has it shared. */
    private JsonObject lamp(VendorServer.Req r, String sn) {
        String me = s(r.user(), "openId");
        JsonObject d = server.accounts.devices.get(sn.toUpperCase());
        if (d == null || !(s(d, "openId").equals(me) || server.accounts.sharedWith(sn.toUpperCase(), me)))
            throw new VendorServer.ApiError(403, "设备未绑定到当前账号");
        return lamps.computeIfAbsent(s(d, "sn"), k -> obj("serialNo", k, "tvStatus", 1, "openStatus", 0, "mode", 1,
                "deviceModule", "SOC", "brightness", 50, "colorTemperature", 50, "isOnline", true));
    }
}
