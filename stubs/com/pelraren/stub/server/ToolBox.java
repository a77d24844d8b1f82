/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the device page's tool box, the
 * order of a device's tools that a user keeps (toolBox/v1/getToolBoxConfig, form sn, and
 * toolBox/v1/uploadToolBoxConfig, JSON sn and tools). A key ending "-home" is a tool on the device
 * page. Until the user uploads a layout for a device, the device's product layout from
 * data/toolbox.json answers (products as config.json's spuConfig names them).
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Req;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class ToolBox {
    private final VendorServer server;
    /** product name -> default layout. */
    private final JsonObject layouts;
    /** openId + "/" + sn -> the layout the user uploaded. */
    private final Map<String, JsonArray> saved = new HashMap<>();

    ToolBox(VendorServer server) {
        this.server = server;
        try {
            layouts = JsonParser.parseString(new String(VendorServer.readData("toolbox.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("layouts");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        server.route("POST", "mobileBFFUrl/toolBox/v1/getToolBoxConfig", r -> {
            String sn = sn(r);
            JsonArray tools = saved.get(s(r.user(), "openId") + "/" + sn);
            if (tools == null) tools = layouts.getAsJsonArray(product(sn));
            return obj("sn", sn, "tools", tools == null ? new JsonArray() : tools);
        });
        server.route("POST", "mobileBFFUrl/toolBox/v1/uploadToolBoxConfig", r -> {
            String sn = sn(r);
            JsonObject me = r.user();
            JsonElement tools = r.body.get("tools");
            if (tools == null || !tools.isJsonArray()) throw new ApiError(400, "tools不能为空");
            saved.put(s(me, "openId") + "/" + sn, tools.getAsJsonArray().deepCopy());
            return "ok";
        });
    }

    private static String sn(Req r) {
        String sn = r.p("sn", "").trim().toUpperCase();
        if (sn.isEmpty()) throw new ApiError(400, "sn不能为空");
        return sn;
    }

    /** The product of config.json's spuConfig whose snPrefix starts the SN (the last entry, "", takes the rest). */
    private String product(String sn) {
        JsonArray list = server.config.getAsJsonObject("spuConfig").getAsJsonArray("list");
        for (JsonElement e : list) {
            if (sn.startsWith(s(e.getAsJsonObject(), "snPrefix"))) return s(e.getAsJsonObject(), "pelrarenProductName");
        }
        return s(list.get(list.size() - 1).getAsJsonObject(), "pelrarenProductName");
    }
}
