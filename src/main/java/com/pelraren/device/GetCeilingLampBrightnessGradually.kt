/*
 * Returns the ceiling lamp brightness gradually setting from SystemManager as a raw Byte.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetCeilingLampBrightnessGradually : Function0<Byte> {
    override fun invoke(): Byte {
        return SystemManager.getCeilingLampBrightnessGradually()
    }
}
