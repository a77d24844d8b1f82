/*
 * Returns DisplayManager.is3DTo2DEnabled() unchanged, and passes a null result through to the
 * caller.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * Is3dTo2dFormat Getter实现
 */
internal object Is3dTo2dFormatGetter : () -> Boolean? {
    override fun invoke(): Boolean? {
        return DisplayManager.is3DTo2DEnabled()
    }
}
