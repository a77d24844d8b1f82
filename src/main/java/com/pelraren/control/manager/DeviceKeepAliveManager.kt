/*
 * Owns at most one HttpServer behind a lazily built singleton. init creates it only while the
 * field is null, so an attempt that failed with IOException can be retried, and release stops it
 * and clears the field for a later init.
 */
package com.pelraren.control.manager

import com.pelraren.control.http.server.HttpServer

import java.io.IOException

import kotlin.LazyThreadSafetyMode

class DeviceKeepAliveManager private constructor() {
    private var mHttpServer: HttpServer? = null

    fun init() {
        if (mHttpServer == null) {
            try {
                mHttpServer = HttpServer(7766)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun release() {
        mHttpServer?.stop()
        mHttpServer = null
    }

    companion object {
        val instance: DeviceKeepAliveManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceKeepAliveManager() }
    }
}
