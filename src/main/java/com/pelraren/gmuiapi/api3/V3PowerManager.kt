/*
 * Exposes the device power service through the base power API: each override forwards to
 * powerManager, and the listener is wrapped in a lambda that passes both event arguments on to
 * onPowerEvent.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmPowerManager
import com.pelraren.gmuiapi.base.BasePowerManager

class V3PowerManager : BasePowerManager() {

    override fun getBatteryLevel(): Byte? {
        return powerManager.getBatteryLevel()
    }

    override fun getMcuBatteryStatus(): List<String> {
        // The first entry is always an empty string. Only the second holds the battery level, and
        // it reads "null" when getBatteryLevel returns null.
        return listOf("", "${getBatteryLevel()}")
    }

    override fun setPowerListener(listener: GmPowerManager.GmPowerListener) {
        powerManager.setPowerListener { p0, p1 -> listener.onPowerEvent(p0, p1) }
    }

    override fun isAdapterPowered(): Boolean? {
        return powerManager.isAdapterPowered
    }

    override fun getStandbyStage(): Int? {
        return powerManager.standbyStage
    }
}
