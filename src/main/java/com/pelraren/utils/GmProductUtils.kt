/*
 * Reads and writes Android system properties by reflection on android.os.SystemProperties and
 * derives the product name, GMUI version and API version from them. The product name and API
 * version are computed again on every call. Every failure, whether the class or method is missing
 * or the invoke fails, ends in the caller's default or null rather than an exception. setProp only
 * logs its failures.
 */
package com.pelraren.utils

import android.os.Build
import android.util.Log

object GmProductUtils {
    /**
     * The private properties are given these JVM getter names so they do not clash with the public
     * getProductName and getPelrarenApiVersion functions, which would otherwise produce the same
     * JVM signatures.
     */
    @get:JvmName("productNameByProp")
    private val productName: String
        get() {
            val readProp = arrayOf(readProductProp("pelraren.product.name"), readProductProp("ro.pelraren.product.name"));
            // The first non-empty of the two properties wins; when both are null or empty,
            // Build.PRODUCT is used.
            val nameByProp = readProp.find { !it.isNullOrEmpty() } ?: Build.PRODUCT
            return nameByProp
        }
    /**
     * Read once when the object is first used, unlike productName and pelrarenApiVersion, which read
     * the property again on every access.
     */
    private val gmuiVersion = getProp("ro.pelraren.gmui.version")
    @get:JvmName("pelrarenApiVersionByProp")
    private val pelrarenApiVersion: Int
        get() = getProp("pelraren.api.version")?.let {
            // An empty value gives 0, and a non-numeric one such as "abc" prints the
            // NumberFormatException and also gives 0.
            runCatching { if (it.isEmpty()) 0 else it.toInt() }.onFailure { it.printStackTrace() }.getOrDefault(0)
        } ?: 0

    private fun readProductProp(name: String): String? {
        return getProp(name)
    }

    fun getProductName(): String {
        return productName
    }

    fun getGmuiVersion(): String? {
        return gmuiVersion
    }

    fun getPelrarenApiVersion(): Int {
        return pelrarenApiVersion
    }


    /**
     * Returns default for a null or empty key, for an empty or null property value and for any
     * reflection failure.
     */
    fun getProp(key: String?, default: String? = null): String? {
        if (key.isNullOrEmpty()) {
            return default
        }
        return runCatching {
            val spClazz = Class.forName("android.os.SystemProperties")
            val getMethod = spClazz.getMethod("get", java.lang.String::class.java, java.lang.String::class.java)
            getMethod.invoke(null, key, default).let {
                when (it) {
                    is String -> {
                        // This return is non-local because runCatching is inline, so it leaves
                        // getProp directly with the value, or with default when the value is
                        // empty.
                        return it.ifEmpty { default }
                    }

                    null -> default

                    else -> {
                        (getMethod.invoke(null, key, default) as String).toString()
                    }
                }
            }
        }.getOrNull() ?: default
    }

    /**
     * A null or empty key is rejected before reflection; other failures, such as a missing
     * permission, are only printed.
     */
    fun setProp(key: String?, value: String? = null) {
        if (key.isNullOrEmpty()) {
            Log.e("setProp", "key is empty")
            return
        }
        kotlin.runCatching {
            val spClazz = Class.forName("android.os.SystemProperties")
            val setMethod = spClazz.getMethod("set", java.lang.String::class.java, java.lang.String::class.java)
            setMethod.invoke(null, key, value)
        }.onFailure {
            it.printStackTrace()
        }
    }


    fun getProp(key: String?, default: Boolean): Boolean {
        if (key.isNullOrEmpty()) {
            return default
        }
        return runCatching {
            val spClazz = Class.forName("android.os.SystemProperties")
            // The getBoolean signature uses the primitive boolean type, so the lookup must use
            // javaPrimitiveType, not the boxed class.
            val getBooleanMethod =
                spClazz.getMethod("getBoolean", java.lang.String::class.java, Boolean::class.javaPrimitiveType)
            getBooleanMethod.invoke(null, key, default).let {
                when (it) {
                    is Boolean -> it
                    else -> default
                }
            }
        }.getOrNull() ?: default
    }
}
