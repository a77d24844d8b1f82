/*
 * Gathers device and app fields into a map at construction and lets callers add or override
 * entries. It then serializes the map to JSON with Gson, passes that JSON to the supplied
 * encryption function and returns the result under a single key. The constructor reads
 * ProductUtils, DeviceUtils, Build and the listener registered on BaseParamsFactory, so the
 * listener state at construction decides xpn and rxpn. setProductName and setRoProduct replace
 * entries that init has already written.
 */
package com.pelraren.network.extend

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.pelraren.util.device.DeviceUtils
import com.pelraren.util.product.ProductUtils

/**
 * This class provide a way to link the basic request parameters
 */

class BasicCommonParams(pid: String?, versionCode: Int = 0,private val aesFunc: (String) -> String? = { null }) {
    // Adding an existing key replaces its value. Null values are stored, but Gson's default
    // settings leave them out of the JSON.
    private val mParamsMap: MutableMap<String, Any?> = HashMap()
    // Both are still null while init runs, so the initial entries fall back to Build.PRODUCT and
    // ProductUtils.
    private var customRoProduct: String? = null
    private var customProductName: String? = null

    init {
        addParams("gimiPid", pid)
        addParams("gimiDevice", getRoProduct())
        addParams("deviceMac", getMac())
        addParams("systemVersion", getSystemVersion())
        addParams("pelrarenDeviceName", getProductName())
        addParams("versionCode", versionCode)
        addParams("gmuiVersion", getGmuiVersion())
        addParams("pn", android.os.Build.PRODUCT)
        // With middleware on, the system property is used. Otherwise the listener's name wins, and
        // the property is used only when the listener or its name is null.
        addParams("xpn", if(BaseParamsFactory.listener?.isUseMiddleware() == true) ProductUtils.getProp("pelraren.product.name") else (BaseParamsFactory.listener?.getPelrarenProductName() ?: ProductUtils.getProp("pelraren.product.name")))
        addParams("rxpn", if(BaseParamsFactory.listener?.isUseMiddleware() == true) ProductUtils.getProp("ro.pelraren.product.name") else (BaseParamsFactory.listener?.getPelrarenProductName() ?: ProductUtils.getProp("ro.pelraren.product.name")))
        addParams("band", ProductUtils.getProp("ro.pelraren.product.name"))
    }

    private fun getRoProduct(): String {
        return customRoProduct ?: android.os.Build.PRODUCT
    }

    private fun getProductName(): String {
        return customProductName ?: ProductUtils.getProductName() ?: ""
    }

    private fun getMac(): String {
        return DeviceUtils.getMac() ?: ""
    }

    private fun getSystemVersion(): String {
        return Build.VERSION.INCREMENTAL
    }

    private fun getGmuiVersion(): String {
        return ProductUtils.gmuiVersion ?: ""
    }

    /**
     * Add public parameters
     *
     * @param key   key
     * @param value value
     * @return this instance
     */
    fun addParams(key: String, value: Any?): BasicCommonParams {
        mParamsMap[key] = value
        return this
    }

    fun getEncryption(): String {
        val json = Gson().toJson(mParamsMap)
        // A null result from aesFunc, including the default { null }, becomes the literal string
        // AesError instead of failing.
        return aesFunc(json) ?: "AesError"
    }

    fun setProductName(productName: String?): BasicCommonParams {
        customProductName = productName
        // Overwrites the entry written by init, so later encryption uses this name.
        addParams("pelrarenDeviceName",productName)
        return this
    }

    fun setRoProduct(roProduct: String): BasicCommonParams {
        customRoProduct = roProduct
        // Also updates customRoProduct, though init has already read it, so only this map entry
        // changes the output.
        addParams("gimiDevice",roProduct)
        return this
    }
    
    fun toMap( func: ((BasicCommonParams) -> Unit)? = null): Map<String, String> {
        // func runs before encryption, so any parameters it adds are part of the encrypted
        // payload.
        func?.invoke(this)
        val encryption = getEncryption()
        Log.d("NetRequest.common", Gson().toJson(mParamsMap))
        Log.d("NetRequest.common.aes", encryption)
        return mapOf("common" to encryption)
    }

    /**
     * Same as [toMap], but stores the encrypted parameters under [key]
     */
    fun toMap(key: String = "common", func: ((BasicCommonParams) -> Unit)? = null): Map<String, String> {
        func?.invoke(this)
        val encryption = getEncryption()
        Log.d("NetRequest.$key", Gson().toJson(mParamsMap))
        Log.d("NetRequest.$key.aes", encryption)
        // For example, toMap("extra") returns a single entry, extra mapped to the encrypted JSON.
        return mapOf(key to encryption)
    }
}
