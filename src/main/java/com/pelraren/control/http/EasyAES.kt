package com.pelraren.control.http

import com.pelraren.utils.encrypt.AesUtil

/**
 * AES of request parameters for the app store endpoints (AES/ECB/PKCS5, Base64), through AesUtil.
 * The key is a setting ("control.aes.key"); the default is a placeholder, as in AesUtil.
 */
class EasyAES private constructor(private val key: String) {

    fun encrypt(data: String): String = AesUtil.encode(key, data)?.trim() ?: ""

    fun decrypt(data: String): String = AesUtil.decrypt(key, data) ?: ""

    companion object {
        private val lazyInstance: EasyAES by lazy {
            EasyAES(System.getProperty("control.aes.key") ?: "YOUR_16_BYTE_KEY")
        }

        @JvmStatic
        fun getInstance(): EasyAES = lazyInstance
    }
}
