/*
 * Shapes the answers sent back to page scripts as a JSON object with success, code, an optional
 * msg and data, handed to the JS callback. A null callback means no answer is sent. Device answers
 * map each GMDevice to ip, name, deviceMode and mac, and the list form keeps its callback alive
 * for repeated answers. The rest are pass-throughs to network helpers, plus one lazily made
 * main-thread Handler that showToast posts through and that release clears.
 */
package com.pelraren.gmsdkplugin.utils;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelraren.control.utils.IPUtil;
import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.gmsdkplugin.bluetooth.utils.NetworkUtils;
import com.pelraren.gmsdkplugin.moduletool.constant.Constants;
import com.taobao.weex.bridge.JSCallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CommonUtils {
    /**
     * Code of the answer when no projector is connected.
     */
    public static final String CODE_DEVICE_DISCONNECTED = "-1";

    /**
     * The Handler is made on first use under the class lock. release empties its queue but keeps
     * the instance, so later posts still work.
     */
    private static Handler sMainHandler;

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * A null callback drops the answer.
     */
    public static void callBackCommon(boolean success, String code, Object data, JSCallback jsCallback) {
        if (jsCallback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("success", success);
        // A null code becomes "", so every answer carries a code string, while data may still be
        // null.
        result.put("code", code == null ? "" : code);
        result.put("data", data);
        jsCallback.invoke(result);
    }

    public static void callBackCommonSuccess(JSCallback jsCallback) {
        callBackCommon(true, "", null, jsCallback);
    }

    public static void callBackCommonFail(JSCallback jsCallback) {
        callBackCommon(false, "", null, jsCallback);
    }

    public static void callBackCommonDeviceDisconnect(JSCallback jsCallback) {
        callBackCommon(false, CODE_DEVICE_DISCONNECTED, null, jsCallback);
    }

    /**
     * The text goes into the code field, and this shape has no msg key.
     */
    public static void callBackCommonFail(String msg, JSCallback jsCallback) {
        callBackCommon(false, msg, null, jsCallback);
    }

    public static void callBackCommonWithMsg(boolean success, String code, String msg, Map<String, Object> data, JSCallback jsCallback) {
        // Passes every argument on unchanged to callBackCommonWithMsgCode.
        callBackCommonWithMsgCode(success, code, msg, data, jsCallback);
    }

    public static void callBackCommonWithMsgCode(boolean success, String code, String msg, Map<String, Object> data, JSCallback jsCallback) {
        if (jsCallback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("code", code == null ? "" : code);
        result.put("msg", msg == null ? "" : msg);
        result.put("data", data);
        jsCallback.invoke(result);
    }

    public static void callBackCommonArray(boolean success, String code, List<Map<String, Object>> data, JSCallback jsCallback) {
        // A null list becomes an empty JSON array, so data is [] rather than null, and success is
        // still whatever the caller passed.
        callBackCommon(success, code, new JSONArray(data == null ? Collections.emptyList() : (List) data), jsCallback);
    }

    /**
     * The encrypted or decrypted text itself is the answer.
     */
    public static void callBackAesEncodeOrDecrypt(String text, JSCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.invoke(text);
        }
    }

    /**
     * A found or connected projector as the page reads it: ip, name, model, mac.
     */
    private static JSONObject deviceMap(GMDevice gmDevice) {
        JSONObject m = new JSONObject();
        if (gmDevice != null) {
            m.put("ip", gmDevice.getIp());
            m.put("name", gmDevice.getName());
            m.put("deviceMode", gmDevice.getProductName());
            m.put("mac", gmDevice.getMac());
        }
        return m;
    }

    public static void deviceResult(GMDevice gmDevice, String code, JSCallback jsCallback) {
        // success follows whether a device was given, so null yields success false with null data
        // and the caller's code.
        callBackCommon(gmDevice != null, code, gmDevice == null ? null : deviceMap(gmDevice), jsCallback);
    }

    /**
     * The whole list found so far; the callback stays alive for the next answers.
     */
    public static void deviceResult(List<GMDevice> list, String code, JSCallback jsCallback) {
        if (jsCallback == null) {
            return;
        }
        JSONArray devices = new JSONArray();
        // list must not be null. Each device becomes one map, in list order.
        for (GMDevice gmDevice : list) {
            devices.add(deviceMap(gmDevice));
        }
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("code", code == null ? "" : code);
        result.put("data", devices);
        jsCallback.invokeAndKeepAlive(result);
    }

    /** The host's application context. */
    public static Context getApplicationContext() {
        return com.pelraren.control.AppContext.mApplication;
    }

    public static void showToast(String msg) {
        // Posting through the main Handler lets callers on any thread show a toast, and release
        // drops toasts not yet shown.
        getMainHandler().post(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Keeps the Wi-Fi the phone was on when it connected to the projector.
     */
    public static void setConnectDeviceWifiName() {
        // Overwrites the shared static on each call with whatever NetworkUtils reports at that
        // moment.
        Constants.CONNECT_TV_WIFI_NAME = NetworkUtils.getWifiName();
    }

    public static boolean isWifiApEnabled() {
        return NetworkUtils.isWifiApEnabled(getApplicationContext());
    }

    public static String getWifiApIpAddress() {
        return com.pelraren.control.CommonUtils.INSTANCE.getWifiApIpAddress();
    }

    public static String getPhoneIp() {
        return IPUtil.INSTANCE.getPhoneIp();
    }

    /**
     * Drops what is still posted to the main-thread handler.
     */
    public static void release() {
        if (sMainHandler != null) {
            sMainHandler.removeCallbacksAndMessages(null);
        }
    }
}
