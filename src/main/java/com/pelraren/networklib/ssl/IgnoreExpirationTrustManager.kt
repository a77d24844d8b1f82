/*
 * Wraps the platform default X509TrustManager and passes client checks and accepted issuers
 * through unchanged. A server check first scans the chain for a certificate outside its validity
 * window and logs a warning if it finds one. It then hands the same chain to the default manager,
 * which still decides and throws as usual.
 */
package com.pelraren.networklib.ssl

import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

/** Logs an expired or not-yet-valid server chain; the default trust manager checks every chain as sent. */
class IgnoreExpirationTrustManager(private val defaultTrustManager: X509TrustManager) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // The null and empty guards only keep the scan away from missing chains; the default
        // manager still receives those chains and decides on them.
        if (chain != null && chain.isNotEmpty() && isCertificateExpire(chain)) {
            // Only the first certificate's alternative names are logged, and getOrNull avoids an
            // index failure.
            SSLManager.warn("Handle expire cert:${chain.getOrNull(0)?.subjectAlternativeNames}")
        }
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    /**
     * Returns true at the first certificate whose checkValidity throws an expiry or not-yet-valid
     * exception; any other exception is swallowed and the loop goes on. For example, the chain
     * [valid, expired, valid] returns true at the second element.
     */
    private fun isCertificateExpire(chain: Array<out X509Certificate>): Boolean {
        chain.forEach {
            try {
                it.checkValidity()
            } catch (e: Exception) {
                when (e) {
                    is CertificateExpiredException, is CertificateNotYetValidException -> {
                        SSLManager.debug("handle validity exception:${e.message}")
                        //证书过期/待生效：只记录，原链仍由默认信任管理器检查
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
