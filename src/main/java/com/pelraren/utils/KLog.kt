package com.pelraren.utils

import android.util.Log

/**
 * The app's log: one switch, set once at start by [init]; while it is off nothing is written.
 * A call with one argument logs under the default tag.
 */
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
