/*
 * encrypt takes UTF-8 text through the cipher to unwrapped Base64, and decrypt reverses each step,
 * so the two round-trip only with identical key and vector strings.
 */
package com.pelraren.control.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES/CBC/PKCS5Padding with a given key and vector; text in and out as UTF-8 / Base64. */
object AESCBCUtil {
    @JvmStatic
    fun encrypt(data: String, key: String, vector: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key must be 16, 24 or 32 bytes and the vector 16 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(vector.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(data: String, key: String, vector: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(vector.toByteArray()))
        // Malformed Base64 or bad padding throws, and nothing here catches it.
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)))
    }
}
