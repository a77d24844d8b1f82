package com.pelraren.gmsdkplugin.moduletool.utils;

import android.content.Context;

import com.pelraren.control.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/** The plug-in's small helpers: analytics events and the "projector not connected" tip. */
public class ToosUtil {
    private static final ToosUtil INSTANCE = new ToosUtil();

    public static ToosUtil getInstance() {
        return INSTANCE;
    }

    /** Counts an analytics event. */
    public void addEventUmeng(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** Tells the user that no projector is connected. */
    public void deviceDisconnectedTip(Context context) {
        ToastUtil.INSTANCE.deviceDisconnectedTip();
    }

    /** Called where a job finds the projector not connected: the same tip. */
    public void isConnectTv(Context context) {
        deviceDisconnectedTip(context);
    }
}
