/*
 * Reports version numbers from `commonManager` and reads OTA and bin update names from system
 * properties. Each name has a `ro.build.`-prefixed key and a compatible key without that prefix.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.gmuiapi.base.BaseConfigManager

class V2ConfigManager : BaseConfigManager() {
    override fun getGmuiVersion(): String {
        return commonManager.currentGMUIVersion
    }

    override fun getPelrarenApiVersion(): Int {
        return commonManager.currentPelrarenApiVersion
    }

    override fun getUpdateOtaName(): String {
        return commonManager.getSystemPropertiesStr("ro.build.pelraren.update.ota.name")
    }

    override fun getUpdateOtaNameCompatible(): String {
        return commonManager.getSystemPropertiesStr("pelraren.update.ota.name")
    }

    override fun getUpdateBinName(): String {
        return commonManager.getSystemPropertiesStr("ro.build.pelraren.update.bin.name")
    }

    override fun getUpdateBinNameCompatible(): String {
        return commonManager.getSystemPropertiesStr("pelraren.update.bin.name")
    }
}
