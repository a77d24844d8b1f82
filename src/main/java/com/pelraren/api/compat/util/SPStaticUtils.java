/*
 * Static shortcuts that forward every read and write to the object returned by
 * SPUtils.getInstance() with no arguments, so all calls here share that one store. Defaults and
 * storage behavior are whatever SPUtils provides.
 */
package com.pelraren.api.compat.util;

import com.pelraren.api.util.SPUtils;

/**
 * {@link com.pelraren.api.util.SPUtils} 的静态封装
 */
public final class SPStaticUtils {

    // no instance
    private SPStaticUtils(){

    }

    public static String getString(final String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static String getString(final String key, final String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    /**
     * No one-argument int or boolean getter exists here, so callers must always supply a default.
     */
    public static int getInt(final String key, final int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public static long getLong(final String key) {
        return SPUtils.getInstance().getLong(key);
    }

    public static long getLong(final String key, final long defaultValue) {
        return SPUtils.getInstance().getLong(key, defaultValue);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    /**
     * The put overloads differ only in value type, and each passes key and value through
     * unchanged.
     */
    public static void put(final String key, final String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(final String key, final int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(final String key, final long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(final String key, final boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
