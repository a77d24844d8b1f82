package com.pelraren.utils

import java.security.MessageDigest

/**
 * String helpers of the upload and account screens.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    /**
     * Object key under which a local file is stored in the cloud bucket: "app/" plus the MD5 of
     * the path, keeping the file's extension. The same path always gives the same key, so the
     * upload and the URL built for it agree.
     */
    @JvmStatic
    fun getObjectKey(path: String): String {
        val clean = path.removePrefix("file://")
        val name = clean.substringAfterLast('/')
        val ext = if (name.contains('.')) "." + name.substringAfterLast('.') else ""
        val md5 = MessageDigest.getInstance("MD5").digest(clean.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return "app/$md5$ext"
    }
}
