/*
 * Returns the ceiling lamp mode from SystemManager as a raw Byte.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetCeilingLampMode : Function0<Byte> {
    override fun invoke(): Byte {
        return SystemManager.getCeilingLampMode()
    }
}
