/*
 * Returns the fan mode byte from TemperatureManager as the wind speed level, possibly null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.TemperatureManager

internal object WindSpeedLevelGetter : () -> Byte? {

    override fun invoke(): Byte? = TemperatureManager.getFanMode()
}
