/*
 * A singleton that forwards receiver setup and release to the control library's
 * NetBroadcastManager instance.
 */
package com.pelraren.gmsdkplugin.utils;

import android.content.Context;

public class NetBroadcastManager {
    private static final NetBroadcastManager INSTANCE = new NetBroadcastManager();

    public static NetBroadcastManager getInstance() {
        return INSTANCE;
    }

    public void initBroadCastReceiver(Context context) {
        com.pelraren.control.manager.NetBroadcastManager.Companion.getInstance().initBroadCastReceiver(context);
    }

    /**
     * context is not used, and release is forwarded without it.
     */
    public void release(Context context) {
        com.pelraren.control.manager.NetBroadcastManager.Companion.getInstance().release();
    }
}
