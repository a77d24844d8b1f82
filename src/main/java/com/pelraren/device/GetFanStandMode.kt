/*
 * Returns the fan stand mode flag from TemperatureManager, passed through unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.TemperatureManager

internal object GetFanStandMode : Function0<Boolean> {
    override fun invoke(): Boolean {
        return TemperatureManager.getFanStandMode()
    }
}
