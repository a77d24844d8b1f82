/*
 * A Robolectric shadow backs MMKV stores with in-memory maps. mmkvWithID builds real MMKV objects
 * through the private long constructor, and that long is a handle keying a map. putInt and getInt
 * read the handle back from the object's nativeHandle field to find that map.
 */
package com.evmenex.mirror;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV's store is a native library built for Android, which the JVM can't load: the calls the mirroring
 * code makes (initialize, mmkvWithID, putInt, getInt) are kept in memory, one map per store id.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Maps each handle to its key-value map. The map is static, so instances made for the same id
     * see the same values.
     */
    private static final Map<Long, Map<String, Object>> stores = new ConcurrentHashMap<>();
    private static final Map<String, Long> ids = new ConcurrentHashMap<>();
    @RealObject private MMKV real;

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) throws Exception {
        // Handles start at 1 and count up per new id: the first id seen gets 1, the second gets 2.
        // A repeated id gets its existing handle, so both instances share one map.
        long handle = ids.computeIfAbsent(id, k -> (long) ids.size() + 1);
        stores.computeIfAbsent(handle, k -> new ConcurrentHashMap<>());
        Constructor<MMKV> c = MMKV.class.getDeclaredConstructor(long.class);
        c.setAccessible(true);
        return c.newInstance(handle);
    }

    private Map<String, Object> store() throws Exception {
        java.lang.reflect.Field f = MMKV.class.getDeclaredField("nativeHandle");
        f.setAccessible(true);
        return stores.get(f.getLong(real));
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) throws Exception {
        store().put(key, value);
        // Returns the MMKV object itself as the editor, so chained calls keep writing to the same
        // map.
        return real;
    }

    @Implementation
    protected int getInt(String key, int defValue) throws Exception {
        Object v = store().get(key);
        // A missing key, or a value stored as another type, yields defValue.
        return v instanceof Integer ? (Integer) v : defValue;
    }
}
