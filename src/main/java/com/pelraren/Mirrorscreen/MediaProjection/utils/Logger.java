package com.pelraren.Mirrorscreen.MediaProjection.utils;

import android.util.Log;

/** Log wrapper of the mirroring module: one tag, or the caller's tag. */
public class Logger {
    private static final String TAG = "Mirrorscreen";

    public static void i(String msg) { Log.i(TAG, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void d(String msg) { Log.d(TAG, msg); }

    public static void e(String msg) { Log.e(TAG, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
