/*
 * Reports whether the display image upgrade is in the given state for one device type; both
 * arguments are fixed at construction.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.DispImageUpgradeState

class DispImageUpgradeStateProvider(val deviceType:Int,val state: DispImageUpgradeState) : Provider<Boolean> {
    override fun invoke(): Boolean {
        return DisplayManager.manager.getDispImageUpgradeState(deviceType, state)
    }

}
