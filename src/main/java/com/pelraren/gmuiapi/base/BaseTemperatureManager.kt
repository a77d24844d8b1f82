/*
 * Declares the temperature and fan contract for subclasses: system temperature, fan mode, fan
 * stand mode and a temperature listener. A shared VersionError and two managers are created
 * lazily, on first read.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenManager
import com.pelraren.gmpf.api.TemperatureManager
import com.pelraren.gmuiapi.VersionError
import com.pelraren.listener.GmTemperatureListener

abstract class BaseTemperatureManager {
    protected val versionError: VersionError by lazy { VersionError("Unknown gmuiVersion") }
    protected val pelrarenManager:PelrarenManager by lazy { PelrarenManager.getInstance() }
    protected val temperatureManager:TemperatureManager by lazy { TemperatureManager.getInstance() }
    /**
     * Only this getter is nullable; the fan getters must always return a value.
     */
    abstract fun getSystemTemperature(): Byte ?
    abstract fun getFanMode(): Byte
    abstract fun setFanMode(mode: Byte)
    abstract fun setTemperatureListener(listener: GmTemperatureListener?)
    abstract fun getFanStandMode(): Boolean
    /**
     * The fan stand mode setter returns a Boolean, while setFanMode returns nothing.
     */
    abstract fun setFanStandMode(mode:Boolean): Boolean
}
