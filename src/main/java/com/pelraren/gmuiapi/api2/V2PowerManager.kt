/*
 * Answers battery questions by sending the MCU `BatteryStatus` command and splitting its
 * colon-separated reply. Field 0 is the adapter flag and field 1 is the level. For example, "0:85"
 * gives level 85 and adapter powered. Power notifications are forwarded to the GM listener, and
 * one message is renamed.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.device.GmPowerManager
import com.pelraren.gmuiapi.base.BasePowerManager
import com.pelraren.listener.PelrarenListener

class V2PowerManager : BasePowerManager() {
    override fun getStandbyStage(): Int {
        // The standby stage is constant here.
        return 0
    }

    override fun getMcuBatteryStatus(): List<String>? {
        val data = xigmiManager.pelrarenMcu("BatteryStatus", null, null, null);
        if (data.isNotEmpty()) {
            return data.split(":")
        } else {
            return null
        }
    }

    override fun getBatteryLevel(): Byte? {
        val mcuBatteryInfo = getMcuBatteryStatus()
        if (mcuBatteryInfo != null && mcuBatteryInfo.size > 1) {
            // `toByte` throws on a non-numeric field or a value above 127.
            return mcuBatteryInfo[1].toByte()
        } else {
            return null
        }
    }

    override fun isAdapterPowered(): Boolean? {
        val mcuBatteryInfo = getMcuBatteryStatus()
        if (mcuBatteryInfo != null && mcuBatteryInfo.isNotEmpty()) {
            // Only the value 0 counts as powered.
            return mcuBatteryInfo[0].toInt() == 0
        } else {
            return null
        }
    }

    override fun setPowerListener(listener: GmPowerManager.GmPowerListener) {
        xigmiManager.registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_POWER) {
            override fun onCommonNotify(subevent: Int, data: String?) {
                var subevent = subevent
                var data = data
                // Subevent 1 carrying "batteryinfo" is forwarded as "LowPowerPoweroff". Other
                // events pass through unchanged.
                if (subevent == 1 && "batteryinfo" == data) {
                    data = "LowPowerPoweroff"
                    subevent = 1
                }
                listener.onPowerEvent(subevent, data)
            }
        })
    }

}
