/*
 * Fetches the current zoom step for a ZoomStep fixed at construction, through
 * DisplayManager.displayManager.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmpf.rp.ZoomStep

class CurrentZoomStepProvider(val step: ZoomStep) : Provider<Int> {
    override fun invoke(): Int {
        return DisplayManager.displayManager.getCurrentZoomStep(step)
    }
}
