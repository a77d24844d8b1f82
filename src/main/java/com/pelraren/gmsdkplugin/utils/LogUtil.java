/*
 * Writes to Android's log with every tag prefixed, so all plug-in lines can be filtered by one
 * prefix. The one-argument forms use the bare prefix as the tag.
 */
package com.pelraren.gmsdkplugin.utils;

import android.util.Log;

/**
 * The plug-in's log lines, under one tag prefix.
 */
public class LogUtil {
    private static final String PREFIX = "GMSdkPlugin-";

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the word null instead of passing null on to Log.
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(PREFIX, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(PREFIX, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }
}
