/*
 * Defers DisplayManager.manager.setScreenResolution with the given ScreenResolution bean and
 * returns its Int result unchanged.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.ScreenResolution

internal class SetScreenResolutionLambda1(private val zoomValue: ScreenResolution) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.manager.setScreenResolution(zoomValue)
    }

}
