/*
 * Static accessors over one private SharedPreferences file named "config". Each method opens it on
 * first use from whatever Context is passed and caches it, so later calls ignore their Context.
 * Writes use apply, which updates memory at once and saves to disk in the background, so a get
 * right after a put already sees the new value.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    /**
     * Shared by all methods; null until the first call of any of them.
     */
    private static SharedPreferences sp;

    public static void putLong(Context context, String key, long value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defaultValue);
    }

    public static void putFloat(Context context, String key, float value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, defaultValue);
    }

    /**
     * The boxed value is unboxed when stored, so null throws NullPointerException.
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * A null default is unboxed for getBoolean and throws NullPointerException, even when the key
     * exists.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getString(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().remove(key).apply();
    }

    /**
     * Removes every key in the "config" file, not only keys written through this class.
     */
    public static void removeAll(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().clear().apply();
    }
}
