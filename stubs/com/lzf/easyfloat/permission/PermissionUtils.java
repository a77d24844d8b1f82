// Stand-in for EasyFloat (com.lzf.easyfloat, not served by Maven Central): the overlay ("draw over other
// apps") permission check and request, answered by Settings.canDrawOverlays.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        result.permissionResult(checkPermission(activity));
    }
}
