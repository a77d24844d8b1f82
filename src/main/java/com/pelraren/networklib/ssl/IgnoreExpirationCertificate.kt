/*
 * Wraps an existing X509Certificate and forwards each overridden getter and both verify overloads
 * to it, so encoding, keys, names, extensions, dates and signature data come straight from the
 * wrapped certificate. Only the two checkValidity overloads differ: they log through
 * SSLManager.debug and return without throwing. A caller that checks validity on the wrapper
 * therefore sees no expiry or not-yet-valid failure, even when the wrapped dates are out of range.
 */
package com.pelraren.networklib.ssl

import java.math.BigInteger
import java.security.Principal
import java.security.PublicKey
import java.security.cert.X509Certificate
import java.util.Date

/**
 * 添加忽略日期检查的SSL
 */
class IgnoreExpirationCertificate(private val delegate: X509Certificate) : X509Certificate() {

    /**
     * The no-argument form makes no date comparison and never throws CertificateExpiredException
     * or CertificateNotYetValidException.
     */
    override fun checkValidity() {
        SSLManager.debug("IgnoreExpirationCertificate.checkValidity() call")
    }

    /**
     * The given date, including null, is only put into the log message and is not compared with
     * anything.
     */
    override fun checkValidity(date: Date?) {
        SSLManager.debug("IgnoreExpirationCertificate checkValidity($date) call")
    }

    override fun toString(): String = delegate.toString()
    override fun getEncoded(): ByteArray = delegate.encoded
    /**
     * Signature checking is still done by the wrapped certificate, so a bad signature or a wrong
     * key still throws from here.
     */
    override fun verify(key: PublicKey?) {
        SSLManager.debug("IgnoreExpirationCertificate.verify($key) call")
        delegate.verify(key)
    }

    override fun verify(key: PublicKey?, sigProvider: String?) {
        SSLManager.debug("IgnoreExpirationCertificate.verify($key, $sigProvider) call")
        delegate.verify(key, sigProvider)
    }

    override fun getPublicKey(): PublicKey = delegate.publicKey
    override fun hasUnsupportedCriticalExtension(): Boolean =
        delegate.hasUnsupportedCriticalExtension()

    override fun getCriticalExtensionOIDs(): MutableSet<String>? =
        delegate.criticalExtensionOIDs

    override fun getNonCriticalExtensionOIDs(): MutableSet<String>? =
        delegate.nonCriticalExtensionOIDs

    override fun getExtensionValue(oid: String?): ByteArray? =
        delegate.getExtensionValue(oid)

    override fun getVersion(): Int = delegate.version
    override fun getSerialNumber(): BigInteger = delegate.serialNumber
    override fun getIssuerDN(): Principal = delegate.issuerDN
    override fun getSubjectDN(): Principal = delegate.subjectDN
    /**
     * getNotBefore and getNotAfter still report the real dates, so code that reads them directly
     * can still see that the certificate is out of range.
     */
    override fun getNotBefore(): Date = delegate.notBefore
    override fun getNotAfter(): Date = delegate.notAfter
    override fun getTBSCertificate(): ByteArray? = delegate.tbsCertificate
    override fun getSignature(): ByteArray = delegate.signature
    override fun getSigAlgName(): String = delegate.sigAlgName
    override fun getSigAlgOID(): String = delegate.sigAlgOID
    override fun getSigAlgParams(): ByteArray? = delegate.sigAlgParams
    override fun getIssuerUniqueID(): BooleanArray? = delegate.issuerUniqueID
    override fun getSubjectUniqueID(): BooleanArray? = delegate.subjectUniqueID
    override fun getKeyUsage(): BooleanArray? = delegate.keyUsage
    override fun getBasicConstraints(): Int = delegate.basicConstraints
}
