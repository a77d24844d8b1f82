/*
 * Returns whether the ceiling lamp is on, as SystemManager.getCeilingLampOnOff reports it.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetCeilingLampOnOff : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SystemManager.getCeilingLampOnOff()
    }
}
