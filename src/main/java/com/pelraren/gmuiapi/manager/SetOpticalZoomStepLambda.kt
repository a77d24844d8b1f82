/*
 * Defers DisplayManager.displayManager.setOpticalZoomStep(step) and hands back its Int result.
 */
package com.pelraren.gmuiapi.manager

internal class SetOpticalZoomStepLambda(
    private val step: Int
) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.setOpticalZoomStep(step)
    }
}
