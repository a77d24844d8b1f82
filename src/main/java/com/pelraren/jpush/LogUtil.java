/*
 * Static logging helpers whose one-argument overloads use the fixed default tag. Only the info
 * pair passes messages to android.util.Log.
 */
package com.pelraren.jpush;

import android.util.Log;

public class LogUtil {

    private static final String DEFAULT_TAG = "CJT";

    public LogUtil() {
    }

    public static void i(String message) {
        i(DEFAULT_TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void v(String message) {
        v(DEFAULT_TAG, message);
    }

    // Verbose, debug and error output is disabled.
    public static void v(String tag, String message) {
    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
    }
}
