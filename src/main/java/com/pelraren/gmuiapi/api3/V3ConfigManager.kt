/*
 * Forwards version and update-file-name queries to configManager; the API version comes from
 * PelrarenApiDeviceManager first, and the Compatible getters repeat the plain ones.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.api.PelrarenApiDeviceManager
import com.pelraren.gmuiapi.base.BaseConfigManager
import com.pelraren.gmuiapi.simpleCatch

class V3ConfigManager : BaseConfigManager() {

    override fun getGmuiVersion() = configManager.getGmuiVersion()

    override fun getPelrarenApiVersion(): Int? {
        // If the device manager lookup yields null, the elvis operator falls back to
        // configManager's value.
        return simpleCatch { PelrarenApiDeviceManager.INSTANCE.deviceApiVersion }
            ?: simpleCatch {
                configManager.getPelrarenApiVersion()
            }
    }

    override fun getUpdateOtaName() = configManager.getUpdateOtaName()

    override fun getUpdateOtaNameCompatible() = getUpdateOtaName()

    override fun getUpdateBinName() = configManager.getUpdateBinName()

    override fun getUpdateBinNameCompatible() = getUpdateBinName()

}
