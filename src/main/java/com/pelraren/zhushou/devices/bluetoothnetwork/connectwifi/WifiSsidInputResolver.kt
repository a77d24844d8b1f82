/*
 * Picks the SSID to use: the automatic one if it is valid, otherwise the manual entry.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.connectwifi

import com.pelraren.control.utils.WifiSsidValidator

object WifiSsidInputResolver {
    fun resolve(
        automaticSsid: String?,
        manualSsid: String?,
    ): String? {
        val autoSsid = automaticSsid?.trim().orEmpty()
        if (WifiSsidValidator.isValid(autoSsid)) {
            return autoSsid
        }
        // A null input becomes empty before validation, and null is returned when neither trimmed
        // value is valid.
        val fallbackSsid = manualSsid?.trim().orEmpty()
        return fallbackSsid.takeIf { WifiSsidValidator.isValid(it) }
    }
}
