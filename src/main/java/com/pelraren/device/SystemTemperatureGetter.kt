/*
 * Returns the system temperature byte from TemperatureManager, possibly null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.TemperatureManager

internal object SystemTemperatureGetter : () -> Byte? {

    override fun invoke(): Byte? = TemperatureManager.getSystemTemperature()
}
