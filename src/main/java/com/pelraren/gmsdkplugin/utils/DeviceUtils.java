/*
 * Forwards the app-version and projector app-list requests to the control library's DeviceUtils.
 * It also re-exports that library's listener type under this package, so callers here can name it
 * without the other import.
 */
package com.pelraren.gmsdkplugin.utils;

import android.content.Context;

public class DeviceUtils {
    public interface OnGetDeviceAppListListener extends com.pelraren.control.utils.DeviceUtils.OnGetDeviceAppListListener {
    }

    public static String getappVersion(Context context) {
        return com.pelraren.control.utils.DeviceUtils.INSTANCE.getAppVersion(context);
    }

    public static void getDeviceAppList() throws Exception {
        com.pelraren.control.utils.DeviceUtils.INSTANCE.getDeviceAppList(null);
    }

    public static void getDeviceAppList(OnGetDeviceAppListListener listener) throws Exception {
        // Any exception from the control library propagates to the caller.
        com.pelraren.control.utils.DeviceUtils.INSTANCE.getDeviceAppList(listener);
    }
}
