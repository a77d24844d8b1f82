/*
 * Wraps one MMKV key-value store behind typed put and get calls, where each getter returns its
 * second argument when the key is absent. The store is created lazily on first access. MMKVUtils
 * is initialised with the application context if needed. A null or empty name then selects the
 * default store, and any other name selects the store with that ID.
 */
package com.pelraren.utils.common

import com.tencent.mmkv.MMKV

class GMMMKV(name: String? = null) {

    /**
     * Because this is lazy, constructing GMMMKV neither initialises MMKV nor opens a store; the
     * first put or get does both.
     */
    private val instance: MMKV by lazy {
        if (!MMKVUtils.isInit) {
            MMKVUtils.init(Utils.getApp().applicationContext)
        }
        if (name.isNullOrEmpty()) {
            MMKV.defaultMMKV()
        } else {
            mmkvWithID(name)
        }
    }

    /**
     * Opens a store by ID directly, independent of this instance's own store.
     */
    fun mmkvWithID(id: String): MMKV {
        return MMKV.mmkvWithID(id)
    }

    fun putString(key: String, value: String?) {
        instance.putString(key, value)
    }

    fun getString(key: String, value: String? = null): String? {
        return instance.getString(key, value)
    }

    fun putLong(key: String, value: Long) {
        instance.putLong(key, value)
    }

    fun getLong(key: String, value: Long = 0): Long {
        return instance.getLong(key, value)
    }

    fun putInt(key: String, value: Int) {
        instance.putInt(key, value)
    }

    fun getInt(key: String, value: Int = 0): Int {
        return instance.getInt(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        instance.putBoolean(key, value)
    }

    fun getBoolean(key: String, value: Boolean = false): Boolean {
        return instance.getBoolean(key, value)
    }

    fun putBytes(key: String, bytes: ByteArray) {
        instance.putBytes(key, bytes)
    }

    fun getBytes(key: String, bytes: ByteArray? = null): ByteArray? {
        return instance.getBytes(key, bytes)
    }

    fun putStringSet(key: String, set: Set<String>) {
        instance.putStringSet(key, set)
    }

    fun getStringSet(key: String, set: Set<String>? = null): Set<String>? {
        return instance.getStringSet(key, set)
    }
}
