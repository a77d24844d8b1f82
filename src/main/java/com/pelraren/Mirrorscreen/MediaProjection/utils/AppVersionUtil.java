package com.pelraren.Mirrorscreen.MediaProjection.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name, sent in the mirroring negotiation. */
public class AppVersionUtil {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
