/*
 * A singleton facade for power and battery queries that passes most calls to a version-specific
 * BasePowerManager and wraps each one in simpleCatch. Overloads that take an IErrorCallBack use
 * catchWithListener instead. The implementation is chosen once, on first use.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmPowerManager
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2PowerManager
import com.pelraren.gmuiapi.api3.V3PowerManager
import com.pelraren.gmuiapi.base.BasePowerManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object PowerManager : BasePowerManager() {

    // GMUI 2.0 uses the v2 implementation, every other version the v3 one
    private val manager: BasePowerManager by lazy {
        // ApiCheck.apiVersion is read only when manager is first accessed, so a later change to
        // the version doesn't switch implementations.
        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
            V2PowerManager()
        } else {
            V3PowerManager()
        }
    }

    override fun setPowerListener(listener: GmPowerManager.GmPowerListener) {
        simpleCatch { manager.setPowerListener(listener) }
    }

    /**
     * The explicit Unit type argument matches the result of the listener call.
     */
    fun setPowerListener(listener: GmPowerManager.GmPowerListener, errorListener: IErrorCallBack?) {
        catchWithListener<Unit>({ manager.setPowerListener(listener) }, errorListener)
    }

    fun getBatteryLevel(errorListener: IErrorCallBack): Byte? = catchWithListener(
        { manager.getBatteryLevel() },
        errorListener
    )

    override fun getBatteryLevel(): Byte? = simpleCatch { manager.getBatteryLevel() }


    override fun getMcuBatteryStatus(): List<String>? = simpleCatch {
        manager.getMcuBatteryStatus()
    }

    override fun isAdapterPowered(): Boolean? = simpleCatch {
        manager.isAdapterPowered()
    }

    fun isBatteryChargedFull(errorListener: IErrorCallBack?): Boolean? = catchWithListener({
        // Reads from the powerManager property rather than the lazily chosen manager, in both
        // isBatteryChargedFull overloads.
        PowerManager.powerManager.isBatteryChargedFull
    }, errorListener)

    fun isBatteryChargedFull(): Boolean? = simpleCatch {
        PowerManager.powerManager.isBatteryChargedFull
    }

    override fun getStandbyStage(): Int? = simpleCatch {
        manager.getStandbyStage()
    }
}
