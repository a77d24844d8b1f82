/*
 * Caches one wrapper per preferences file name and offers typed put and get methods on it.
 * getInstance finds or creates the wrapper under a lock on the shared map, and the constructor
 * opens that file in private mode through the application context. Each put builds a single edit
 * and hands it to write, which applies it in the background unless the caller asks for a commit.
 */
package com.pelraren.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelraren.utils.common.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SPUtils {

    /**
     * Keyed by file name and guarded by the synchronized block in getInstance, so two threads
     * asking for one name get the same wrapper.
     */
    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();
    private final SharedPreferences sp;

    public static SPUtils getInstance() {
        // The no-argument form uses the file name "spUtils".
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String spName) {
        synchronized (SP_UTILS_MAP) {
            SPUtils spUtils = SP_UTILS_MAP.get(spName);
            if (spUtils == null) {
                spUtils = new SPUtils(spName);
                SP_UTILS_MAP.put(spName, spUtils);
            }
            return spUtils;
        }
    }

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private void write(SharedPreferences.Editor editor, boolean isCommit) {
        // commit writes to disk synchronously and blocks the caller. apply updates memory at once
        // and writes later. Either way, later reads through this wrapper see the new value.
        if (isCommit) editor.commit(); else editor.apply();
    }

    public void put(String key, String value) { put(key, value, false); }

    public void put(String key, String value, boolean isCommit) { write(sp.edit().putString(key, value), isCommit); }

    public void put(String key, int value) { put(key, value, false); }

    public void put(String key, int value, boolean isCommit) { write(sp.edit().putInt(key, value), isCommit); }

    public void put(String key, long value) { put(key, value, false); }

    public void put(String key, long value, boolean isCommit) { write(sp.edit().putLong(key, value), isCommit); }

    public void put(String key, float value) { put(key, value, false); }

    public void put(String key, float value, boolean isCommit) { write(sp.edit().putFloat(key, value), isCommit); }

    public void put(String key, boolean value) { put(key, value, false); }

    public void put(String key, boolean value, boolean isCommit) { write(sp.edit().putBoolean(key, value), isCommit); }

    public void put(String key, Set<String> value) { put(key, value, false); }

    public void put(String key, Set<String> value, boolean isCommit) { write(sp.edit().putStringSet(key, value), isCommit); }

    public String getString(String key) { return getString(key, ""); }

    public String getString(String key, String defaultValue) { return sp.getString(key, defaultValue); }

    /**
     * The defaults are -1 for numbers, an empty string, false and an empty set. So a stored -1
     * looks the same as a missing key unless contains is checked.
     */
    public int getInt(String key) { return getInt(key, -1); }

    public int getInt(String key, int defaultValue) { return sp.getInt(key, defaultValue); }

    public long getLong(String key) { return getLong(key, -1L); }

    public long getLong(String key, long defaultValue) { return sp.getLong(key, defaultValue); }

    public float getFloat(String key) { return getFloat(key, -1f); }

    public float getFloat(String key, float defaultValue) { return sp.getFloat(key, defaultValue); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean defaultValue) { return sp.getBoolean(key, defaultValue); }

    /**
     * The default is an immutable empty set, so callers must not add to the result when the key is
     * absent.
     */
    public Set<String> getStringSet(String key) { return getStringSet(key, Collections.<String>emptySet()); }

    public Set<String> getStringSet(String key, Set<String> defaultValue) { return sp.getStringSet(key, defaultValue); }

    public Map<String, ?> getAll() { return sp.getAll(); }

    public boolean contains(String key) { return sp.contains(key); }

    /**
     * remove and clear always go through apply and never commit.
     */
    public void remove(String key) { write(sp.edit().remove(key), false); }

    public void clear() { write(sp.edit().clear(), false); }
}
