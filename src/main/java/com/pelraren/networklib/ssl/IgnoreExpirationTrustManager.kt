package com.pelraren.networklib.ssl

import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class IgnoreExpirationTrustManager(private val defaultTrustManager: X509TrustManager) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        var checkCerts = chain
        if (chain != null && chain.isNotEmpty() && isCertificateExpire(chain)) {
            SSLManager.warn("Handle expire cert:${chain.getOrNull(0)?.subjectAlternativeNames}")
            checkCerts = chain.map { IgnoreExpirationCertificate(it) }.toTypedArray()
        }
        defaultTrustManager.checkServerTrusted(checkCerts, authType)
    }

    private fun isCertificateExpire(chain: Array<out X509Certificate>): Boolean {
        chain.forEach {
            try {
                it.checkValidity()
            } catch (e: Exception) {
                when (e) {
                    is CertificateExpiredException, is CertificateNotYetValidException -> {
                        SSLManager.debug("handle validity exception:${e.message}")
                        //证书过期/待生效，需要兼容处理
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
