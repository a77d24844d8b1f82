/*
 * Reads and writes strings, longs and booleans in one private preferences file named gmsdkplugin,
 * opened through the application context so any passed context works. Writes use apply, so they
 * return at once and reach disk later, while reads in the same process see the new value right
 * away.
 */
package com.pelraren.gmsdkplugin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final String NAME = "gmsdkplugin";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
