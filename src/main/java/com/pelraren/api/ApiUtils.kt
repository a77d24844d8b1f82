/*
 * Produces request signatures. Two helpers drop null values and copy parameters into key-sorted
 * maps, sortKey(TreeMap) flattens such a map to text, and md5sign hashes text with SIGN_KEY
 * appended into lowercase hex. ApiConfigCall uses sortKeyToString plus Gson JSON for in-parameter
 * signing, and both sortKey forms for header signing.
 */
package com.pelraren.api

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelraren.utils.util.GsonUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

object ApiUtils {

    private const val SIGN_KEY = "SIGN_KEY_PLACEHOLDER"

    fun md5sign(text: String): String {
        val hash: ByteArray
        try {
            // SIGN_KEY is appended after the text and hashed as UTF-8 bytes; if MD5 is unavailable
            // the signature is an empty string.
            hash = MessageDigest.getInstance("MD5").digest("$text$SIGN_KEY".toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
        val hex = StringBuffer()
        for (b in hash) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff", and single
            // digits are left-padded, so 10 gives "0a"; the result is always 32 characters.
            var toHex = Integer.toHexString(b.toInt() and 0xFF)
            if (toHex.length < 2) {
                toHex = "0$toHex"
            }
            hex.append(toHex)
        }
        return hex.toString()
    }

    /**
     * Values become strings, so 5 and "5" sign alike and Gson writes them quoted. Nested
     * JSONObjects are re-parsed and sorted recursively, and JSONArrays are kept as they are.
     */
    fun sortKeyToString(map: Map<String, Any?>): TreeMap<String, Any?> {
        val result = TreeMap<String, Any?>()
        for ((key, value) in map) {
            if (value == null) {
                continue
            }

            if (value is JSONObject) {
                val fastMap = JSON.parseObject(value.toString(), Map::class.java)
                result[key] = sortKeyToString(fastMap as Map<String, Any?>)
            } else if (value is JSONArray) {
                result[key] = value
            } else {
                result[key] = "" + value
            }
        }
        return result
    }

    /**
     * 按 key 排序，跳过空值
     */
    fun sortKey(map: Map<String, Any?>): TreeMap<String, Any?> {
        val result = TreeMap<String, Any?>()
        for ((key, value) in map) {
            if (value == null) {
                continue
            }
            if (value is JSONObject) {
                val fastMap = JSON.parseObject(value.toString(), Map::class.java)
                result[key] = sortKey(fastMap as Map<String, Any?>)
            } else if (value is JSONArray) {
                result[key] = value
            } else {
                result[key] = value
            }
        }
        return result
    }


    /**
     * Nested maps go through GsonUtils.toJson and other values use their string form, e.g. {a=1,
     * b=x} gives "a=1&b=x&" with the trailing "&" kept.
     */
    fun sortKey(map: TreeMap<String, Any?>): String {
        val sb = StringBuffer()
        for ((key, value) in map) {
            sb.append(key)
            sb.append("=")
            if (value is Map<*, *>) {
                sb.append(GsonUtils.toJson(value))
            } else {
                sb.append(value)
            }
            sb.append("&")
        }
        return sb.toString()
    }

}
