/*
 * Returns the ScreenResolution from DisplayManager.getScreenResolution() unchanged; its non-null
 * type means callers need no null check.
 */
package com.pelraren.device

import com.pelraren.device.bean.ScreenResolution
import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetScreenResolution Getter实现
 */
internal object ScreenResolutionGetter : () -> ScreenResolution {
    override fun invoke(): ScreenResolution {
        return DisplayManager.getScreenResolution()
    }
}
