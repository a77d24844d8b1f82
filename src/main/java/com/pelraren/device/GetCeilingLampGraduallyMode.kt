/*
 * Returns the ceiling lamp gradually mode from SystemManager as an unconverted Byte.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetCeilingLampGraduallyMode : Function0<Byte> {
    override fun invoke(): Byte {
        return SystemManager.getCeilingLampGraduallyMode()
    }
}
