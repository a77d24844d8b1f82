/*
 * Exposes power features as static functions: battery support and level, adapter state, standby
 * stage, shutdown time, travel mode and the LED. Queries go to PowerManager, GimiConfigManager or
 * a system property inside simpleCatch, and fall back to a caller-supplied or fixed default when
 * the result is null. Travel mode, the LED and listener registration call their managers without
 * that wrapper. Events reach callers through GmPowerListener, whose constants name the event codes
 * and the adapter values.
 */
package com.pelraren.device

import com.pelraren.clients.GimiProjectorManager
import com.pelraren.gmpf.api.PowerManager as GPPowerManager
import com.pelraren.gmuiapi.gmui.GMUIPowerManager
import com.pelraren.gmuiapi.manager.GimiConfigManager
import com.pelraren.gmuiapi.manager.PowerManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager
import com.pelraren.utils.GmLogUtils
import org.json.JSONObject

object GmPowerManager {

    private const val TAG = "GmPowerManager"

    @JvmStatic
    fun isSupportBattery(): Boolean {
        return simpleCatch {
            // The global config is a JSON string. A null config yields null and so false, and
            // JSONObject.getBoolean throws JSONException when isBattery is missing or is not a
            // boolean.
            GimiConfigManager.getGlobalConfig()?.run {
                GmLogUtils.d(TAG, this)
                JSONObject(this).getBoolean("isBattery")
            }
        } ?: false
    }

    @JvmStatic
    fun getMcuBatteryStatus(): List<String>? {
        return simpleCatch {
            PowerManager.getMcuBatteryStatus()
        }
    }

    @JvmStatic
    fun isAdapterConnected(): Boolean {
        return simpleCatch { PowerManager.isAdapterPowered() } ?: false
    }

    @JvmStatic
    fun getPower(callback: OnPowerCallBack?) {
        simpleCatch {
            GMUIPowerManager.getPower(callback)
        }
    }

    @JvmStatic
    fun getPowerValue(defaultValue: Int): Int {
        return simpleCatch {
            // From API version 300 on, the level is masked to its low byte, so a raw 356 (0x164)
            // becomes 100 (0x64). Below that version the value is used as is.
            if (GmSystemInfo.mPelrarenApiVersion >= 300) {
                PowerManager.getBatteryLevel()?.toInt()?.and(0x000000ff)
            } else {
                PowerManager.getBatteryLevel()?.toInt()
            }
        } ?: defaultValue
    }

    @JvmStatic
    fun setPowerListener(listener: GmPowerListener): Boolean {
        // The caller's listener is wrapped, so each event and its Boolean reply pass through
        // unchanged. The false returned below does not depend on the registration.
        PowerManager.setPowerListener(object : GmPowerListener {
            override fun onPowerEvent(eventType: Int, info: String?): Boolean {
                return listener.onPowerEvent(eventType, info)
            }

        })
        return false
    }

    @JvmStatic
    fun getShutdownTime(value: Long): Long {
        // value.toString() is passed as the property default, and a null result also yields value;
        // for example, with value 600 the fallback is 600.
        return simpleCatch { GmSystemManager.getProp("pelraren.window.sdtime", value.toString())?.toLong() } ?: value
    }

    @JvmStatic
    fun getStandbyStage(): Int? {
        return simpleCatch {
            PowerManager.getStandbyStage()
        }
    }

    /**
     * Unlike the queries above, the travel mode and LED calls have no try around them, so any
     * exception thrown by the managers reaches the caller.
     */
    @JvmStatic
    fun setTravelMode(mode: Int) {
        GPPowerManager.getInstance().setTravelMode(mode)
    }

    @JvmStatic
    fun getTravelMode(): Int {
        return GPPowerManager.getInstance().travelMode
    }

    @JvmStatic
    fun setLedOn(on: Boolean) {
        GimiProjectorManager.getInstance().setLedOn(on)
    }

    /**
     * power value:
     * 0, adapter state
     * 1, battery level
     * 2, low battery
     * adapter value:
     * AdapterInsert
     * AdapterOut
     * LowPowerPoweroff
     * */
    fun interface GmPowerListener {
        fun onPowerEvent(what: Int, value: String?): Boolean

        companion object {
            const val POWER_ADPATER = 0
            const val POWER_BATTERY_LEVEL = 1
            const val POWER_BATTERY_LOW = 2
            const val POWER_ADPATER_IN = "AdapterInsert"
            const val POWER_ADPATER_OUT = "AdapterOut"
            const val LOW_BATTERY_VALUE = "LowPowerPoweroff"
        }
    }

    /**
     * This callback is handed through to GMUIPowerManager.getPower by getPower.
     */
    interface OnPowerCallBack {
        fun onCallBack(what: Int, value: String)
    }
}
