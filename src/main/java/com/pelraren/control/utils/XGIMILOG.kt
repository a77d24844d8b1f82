package com.pelraren.control.utils

import android.util.Log

/**
 * The control module's log under one tag; [initTag] switches it on or off at start.
 */
object XGIMILOG {
    private const val TAG = "XGIMILOG"
    private var enable = true

    @JvmStatic
    fun initTag(enable: Boolean) {
        this.enable = enable
    }

    @JvmStatic
    fun D(msg: String?) {
        if (enable) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun E(msg: String?) {
        if (enable) Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun D(tag: String?, msg: String?) {
        if (enable) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun E(tag: String?, msg: String?) {
        if (enable) Log.e(tag ?: TAG, msg.toString())
    }
}
