/*
 * Reads and writes Android system properties through reflection on the hidden SystemProperties
 * class. getProp also supplies product facts: a version string read once when the object is
 * initialized, a product name and an integer API version. Read failures fall back to the default
 * value, and write failures are only printed.
 */
package com.pelraren.util.product

import android.os.Build
import android.util.Log

/**
 * Description :机器相关
 */
object ProductUtils {

    val gmuiVersion: String? = getProp("ro.pelraren.gmui.version")

    fun getProductName(): String? {
        val list = arrayListOf(
            getProp("pelraren.product.name"),
            getProp("ro.pelraren.product.name")
        )
        // Takes the first non-empty value of the two properties, in list order, before falling
        // back to Build.PRODUCT.
        list.forEach {
            if (!it.isNullOrEmpty()) {
                return it
            }
        }
        return Build.PRODUCT
    }

    fun getPelrarenApiVersion(): Int {
        val apiVersionStr = getProp("pelraren.api.version")
        // Missing, empty or non-numeric values give 0, so "12" yields 12 and "abc" yields 0
        // through the caught NumberFormatException.
        return try {
            if (!apiVersionStr.isNullOrEmpty())
                apiVersionStr.toInt()
            else
                0
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    fun getProp(property: String?, defValue: String? = null): String? {
        if (property.isNullOrEmpty()) {
            return defValue
        }
        var value: String? = defValue
        // Any reflection failure, such as the class or method being unavailable, silently leaves
        // value at defValue.
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            val result = get.invoke(null, property, defValue)
            if (result is String) {
                // An empty string from SystemProperties is treated as unset and replaced by
                // defValue.
                value = if (result.isEmpty()) defValue else result
            } else if (result != null) {
                value = (get.invoke(null, property, defValue) as String).toString()
            }
        } catch (t: Throwable) {

        }
        return value
    }

    fun setProp(property: String?, value: String? = null) {
        // An empty key is only logged; reflection or permission failures are printed, not thrown.
        if (!property.isNullOrEmpty()) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("set", String::class.java, String::class.java)
                get.invoke(null, property, value)
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
                // catch Throwable in case of setProp fails
                e.printStackTrace()
            }
        } else {
            Log.e("setProp", "key is empty")
        }
    }
}
