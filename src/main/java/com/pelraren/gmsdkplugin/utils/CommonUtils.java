package com.pelraren.gmsdkplugin.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

/**
 * Shared helpers of the plug-in: the main-thread handler and the one answer form that every
 * method gives the page: {"success": bool, "code": text, "data": value}.
 */
public class CommonUtils {
    /**
     * Code of the answer when no projector is connected.
     */
    public static final String CODE_DEVICE_DISCONNECTED = "-1";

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

    /** The host's application context. */
    public static android.content.Context getApplicationContext() {
        return com.pelraren.control.AppContext.mApplication;
    }
}
