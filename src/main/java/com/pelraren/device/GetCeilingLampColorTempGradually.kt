/*
 * Returns the ceiling lamp color temp gradually setting from SystemManager as a raw Byte.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetCeilingLampColorTempGradually : Function0<Byte> {
    override fun invoke(): Byte {
        return SystemManager.getCeilingLampColorTempGradually()
    }
}
