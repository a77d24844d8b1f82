/*
 * Declares the power contract: battery level, standby stage, adapter state, MCU battery status and
 * a power listener. Subclasses get their managers and a shared VersionError lazily, so each is
 * built on first read only.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmPowerManager
import com.pelraren.gmpf.api.PowerManager
import com.pelraren.gmuiapi.VersionError

abstract class BasePowerManager {
    val powerManager: PowerManager by lazy { PowerManager.getInstance() }
    protected val xigmiManager: PelrarenManager by lazy { PelrarenManager.getInstance() }
    /**
     * The message is fixed, so every use of this error from a subclass carries the same text.
     */
    protected val versionError: VersionError by lazy { VersionError("Unknown gmuiVersion") }
    abstract fun getBatteryLevel(): Byte?
    abstract fun getStandbyStage(): Int ?
    abstract fun isAdapterPowered(): Boolean ?
    abstract fun setPowerListener(listener: GmPowerManager.GmPowerListener )
    abstract fun getMcuBatteryStatus(): List<String>?
}
