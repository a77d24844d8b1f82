/*
 * Holds a ScreenResolution and returns the Int that DisplayManager.manager.setScreenResolution
 * gives back for it when invoked.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.ScreenResolution

internal class SetScreenResolutionLambda2(private val zoomValue: ScreenResolution) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.manager.setScreenResolution(zoomValue)
    }

}
