/*
 * Thin wrapper over android.util.Log for debug, info and error lines. init(false) silences all of
 * them, a null tag becomes "KLog", and a null message is logged as "null".
 */
package com.pelraren.utils

import android.util.Log

object KLog {
    private const val DEFAULT_TAG = "KLog"
    private var enable = true

    @JvmStatic
    fun init(enable: Boolean) {
        this.enable = enable
    }

    @JvmStatic
    fun d(msg: Any?) = d(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (enable) Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) = i(DEFAULT_TAG, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        if (enable) Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) = e(DEFAULT_TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        if (enable) Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }
}
