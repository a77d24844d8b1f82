/*
 * Works out which GMUI API generation the device runs and exposes the raw API version number,
 * guarding every lookup so a failure yields a default instead of an exception.
 */
package com.pelraren.gmuiapi

import android.os.Build

import com.pelraren.api.PelrarenApiDeviceManager
import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager

/**
 * 版本判断
 */
object ApiCheck {

    //从Build中拿到apiVersionTag，还没写好
    private fun getPelrarenApiVersion() : Int = 0

    /**
     * Evaluated once when the object is first initialized; 300..399 maps to VERSION30, 200..299 to
     * VERSION20, and any other value or any thrown exception gives VERSION30.
     */
    var apiVersion: GmuiVersion  = runCatching {
        when (getPelrarenApiVersion()) {
            in 300..399 -> GmuiVersion.VERSION30
            in 200..299 -> GmuiVersion.VERSION20
            else -> {
                // The version source depends on the platform level: ConfigManager on P and above,
                // PelrarenCommonManager below.
                val xiaoyaVersion = if (AIDLConnectHelper.checkVersionP()) ConfigManager.pelrarenApiVersion else PelrarenCommonManager.getCurrentPelrarenApiVersion()
                when (xiaoyaVersion) {
                    in 300..399 -> GmuiVersion.VERSION30
                    in 200..299 -> GmuiVersion.VERSION20
                    else -> GmuiVersion.VERSION30
                }
            }
        }
    }.getOrDefault(GmuiVersion.VERSION30)


    /**
     * Tries PelrarenApiDeviceManager on O and above or PelrarenCommonManager below, then the
     * com.pelraren.api PelrarenCommonManager singleton, and returns 0 if both throw or yield null.
     */
    fun getApiVersionNum() =
        simpleCatch { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PelrarenApiDeviceManager.INSTANCE.jarApiVersion else PelrarenCommonManager.getCurrentPelrarenApiVersion() }
            ?: simpleCatch { com.pelraren.api.PelrarenCommonManager.getInstance().currentPelrarenApiVersion } ?: 0

    enum class GmuiVersion {
        UNKNOW,     //未知版本
        VERSION10,  //1.0版本
        VERSION20,  //2.0版本
        VERSION30,  //3.0版本
    }

}
