/*
 * Exposes device identifiers and build properties, most computed once on first access through lazy
 * and cached from then on.
 */
package com.pelraren.utils.constant

import android.os.Build
import com.pelraren.device.GmDeviceInfo
import com.pelraren.utils.GmProductUtils
import com.pelraren.utils.common.Utils
import java.util.Locale

object DeviceConstants {

    val PID: String by lazy {
        // A null serial number becomes an empty string through orEmpty.
        GmDeviceInfo.getSerialNumber(null).orEmpty()
    }

    //设备型号
    val DEVICE_NAME by lazy {
        GmProductUtils.getProductName()
    }

    val PRODUCT_NAME_PELRAREN by lazy {
        GmProductUtils.getProp("pelraren.product.name", null)
    }
    val PRODUCT_NAME_RO_PELRAREN by lazy {
        GmProductUtils.getProp("ro.pelraren.product.name", null)
    }

    //ro.product.name
    val PRODUCT_NAME by lazy {
        Build.PRODUCT
    }

    //GMUI版本号（大写）
    val GMUI: String by lazy {
        try {
            // A null version or any thrown exception yields an empty string instead of failing the
            // lazy initialization.
            GmProductUtils.getGmuiVersion()?.uppercase(Locale.getDefault()) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    //固件版本号,取自ro.build.version.incremental
    val FIRMWARE_VERSION: String by lazy {
        Build.VERSION.INCREMENTAL
    }

    /**
     * Recomputed on every read: returns GmDeviceInfo.mMacAddress when set, otherwise queries the
     * wireless MAC with the application context. Assigning macAddress changes only the local
     * variable.
     */
    val MAC: String? get() {
        var macAddress: String? = GmDeviceInfo.mMacAddress
        return if (macAddress != null) {
            macAddress
        } else {
            macAddress = GmDeviceInfo.getWirelessMacAddress(Utils.getApp())
            macAddress
        }
    }
}
