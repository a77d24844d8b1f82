/*
 * Builds a TLS socket factory whose only trust manager is IgnoreExpirationTrustManager wrapped
 * around the platform default X509 trust manager. It also supplies the warn and debug logging used
 * by the ssl classes; debug output is switched off by the DEBUG constant.
 */
package com.pelraren.networklib.ssl

import com.pelraren.log.Log

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import java.security.KeyStore

object SSLManager {
    private const val TAG = "SSLManager"
    private const val DEBUG = false

    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory? {
        try {
            val defaultTrustManager = getDefaultTrustManager()
                ?: throw RuntimeException("Cant get default X509TrustManager")
            val context: SSLContext = SSLContext.getInstance("TLS")
            val trustManager: TrustManager = IgnoreExpirationTrustManager(defaultTrustManager)
            context.init(null, arrayOf(trustManager), null)
            return context.socketFactory
        } catch (e: Exception) {
            warn("getSSLSocketFactory error:${e.message}")
        }
        return null
    }

    private fun getDefaultTrustManager(): X509TrustManager? =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore initialises the factory from the system default trust store.
            init(null as? KeyStore)
            trustManagers.find { it is X509TrustManager } as? X509TrustManager
        }

    fun warn(any: Any?) {
        Log.w(TAG, "$any")
    }

    fun debug(any: Any?) {
        // The message is formatted only when DEBUG is true, but any string the caller interpolates
        // is still built at the call site.
        if (DEBUG) Log.d(TAG, "$any")
    }
}
