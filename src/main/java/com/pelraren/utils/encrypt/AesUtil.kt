/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding and returns Base64 text, and reverses
 * that to decrypt, using either a key string from the caller or the built-in KEY constant. Each
 * call builds its own key spec and Cipher, so calls share no cipher state. Encryption reports any
 * failure by returning null, and decryption prints the stack trace and then also returns null.
 */
package com.pelraren.utils.encrypt

import android.util.Base64
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesUtil {
    /**
     * Used by the one-argument encode and decrypt overloads, and its bytes become the key as they
     * are, so its byte length must be a valid AES key size.
     */
    private const val KEY ="YOUR_32_BYTE_AES_KEY_PLACEHOLDER"
    /**
     *
     * @param plainText 加密的原始字符串
     * @return AES，ECB 模式，PKCS5 加密后的 Base64 字符串
     */
    fun encode(key:String,plainText: String): String? {
        try {
            // An exception here or below, such as a key of the wrong length, is caught and turns
            // the result into null.
            val secretKey: Key = generateKey(key)
            //生成密钥
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // 算法、模式、填充
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val plainTextUtf8Bytes: ByteArray = plainText.toByteArray(charset("utf-8"))
            //utf8加密之前必须指定字符串的编码
            // 加密
            val bytes: ByteArray = cipher.doFinal(plainTextUtf8Bytes)
            //Base64 编码成字符串
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            //发生异常返回 null
            return null
        }
    }

    fun encode(plainText: String): String?{
        try {
            val secretKey: Key = generateKey(KEY)
            //生成密钥
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // 算法、模式、填充
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val plainTextUtf8Bytes: ByteArray = plainText.toByteArray(charset("utf-8"))
            //utf8加密之前必须指定字符串的编码
            // 加密
            val bytes: ByteArray = cipher.doFinal(plainTextUtf8Bytes)
            //Base64 编码成字符串
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            //发生异常返回 null
            return null
        }
    }

    /**
     * Reverses encode(key, plainText): the Base64 text is decoded, then decrypted with the same
     * transformation and key bytes.
     */
    fun decrypt(key: String,encryptData: String?): String? {
        var decryptedBytes: ByteArray? = null
        try {
            val secretKey: Key = generateKey(key)
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // Malformed Base64, a wrong key or bad padding throws here, which leaves
            // decryptedBytes null, so the method returns null.
            decryptedBytes = cipher.doFinal(Base64.decode(encryptData, Base64.DEFAULT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The bytes are read as UTF-8, and characters at or below the space code point are trimmed
        // from both ends, so "\t abc \n" becomes "abc".
        return decryptedBytes?.decodeToString()?.trim { it <= ' ' }
    }

    fun decrypt(encryptData: String?): String? {
        var decryptedBytes: ByteArray? = null
        try {
            val secretKey: Key = generateKey(KEY)
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            decryptedBytes = cipher.doFinal(Base64.decode(encryptData, Base64.DEFAULT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decryptedBytes?.decodeToString()?.trim { it <= ' ' }
    }

    @Throws(Exception::class)
    private fun generateKey(key: String): Key {
        // toByteArray uses UTF-8 by default, so a key of 32 ASCII characters gives 32 bytes, which
        // means AES-256.
        return SecretKeySpec(key.toByteArray(), "AES")
    }
}
