/*
 * Picks the soft keystone check by API version: from version 300 on, an ichip product of 0; below
 * that, the isSupportTrapezoid feature flag.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.utils.GmFeatureSupportUtils

internal object IsSoftKeyStone : () -> Boolean {
    override fun invoke(): Boolean {
        return if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            ConfigManager.getIchipProduct(null) == 0.toByte()
        } else {
            GmFeatureSupportUtils.isFeatureSupport("isSupportTrapezoid", false)
        }
    }
}
