/*
 * Wraps the default MMKV key-value store in typed put/get calls that forward straight to one
 * lazily created instance. The first access of that instance runs checkInit, which initializes
 * MMKV with Utils.getApp() if init was never called. So callers may skip init, but an explicit
 * init must come before first use for its context to apply.
 */
package com.pelraren.utils.common

import android.content.Context
import com.tencent.mmkv.MMKV

/**
1、getString类型时，找不到默认值会返回null
2、ByteArray类型时，找不到默认值会返回null
3、其他类型，找不到会返回默认值。
 */
object MMKVUtils {

    /**
     * Turned true only inside init, either by a direct call or by checkInit; the private setter
     * keeps outside code from changing it.
     */
    var isInit = false
        private set

    /**
     * The lazy block runs once, so checkInit is consulted only on the first read of instance.
     */
    private val instance: MMKV by lazy {
        checkInit()
        MMKV.defaultMMKV()
    }

    fun init(context: Context) {
        isInit = true
        MMKV.initialize(context)
    }

    fun putString(key: String, value: String?) {
        instance.putString(key, value)
    }

    fun getString(key: String, value: String? = null): String? = instance.getString(key, value)

    fun putLong(key: String, value: Long) {
        instance.putLong(key, value)
    }

    fun getLong(key: String, value: Long = 0): Long = instance.getLong(key, value)

    fun putInt(key: String, value: Int) {
        instance.putInt(key, value)
    }

    fun getInt(key: String, value: Int = 0): Int = instance.getInt(key, value)

    fun putBoolean(key: String, value: Boolean) {
        instance.putBoolean(key, value)
    }

    fun getBoolean(key: String, value: Boolean = false): Boolean = instance.getBoolean(key, value)

    fun putBytes(key: String, bytes: ByteArray) {
        instance.putBytes(key, bytes)
    }

    fun getBytes(key: String, bytes: ByteArray? = null): ByteArray? = instance.getBytes(key, bytes)

    fun putStringSet(key: String, set: Set<String?>) {
        instance.putStringSet(key, set)
    }

    fun getStringSet(key: String, set: Set<String?>? = null): Set<String?>? = instance.getStringSet(key, set)

    internal fun checkInit() {
        if (!isInit) {
            init(Utils.getApp())
        }
    }
}
