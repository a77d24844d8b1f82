/*
 * Builds a TLS socket factory that trusts through the platform default X509 trust manager alone,
 * with no expiry logging. Unlike SSLManager, it never returns null and throws instead.
 */
package com.pelraren.networklib.ssl

import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object X509SSLManager {
    private const val TAG = "SSLManager"
    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory {
        try {
            val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            return instance.run {
                // 传入可空的 null KeyStore，使用系统默认信任库
                init(null as KeyStore?)
                trustManagers.find { it is X509TrustManager } as? X509TrustManager
            }?.run {
                SSLContext.getInstance("TLS").apply { init(null, arrayOf<TrustManager>(this@run), null) }.socketFactory
            } ?: throw RuntimeException("Cant get default X509TrustManager")
        }catch (e:Exception){
            throw RuntimeException(e)
        }
    }
}
