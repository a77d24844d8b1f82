/*
 * Defers DisplayManager.displayManager.switchDispColorSpace(mode) and returns its Int result
 * unchanged.
 */
package com.pelraren.gmuiapi.manager

internal class SwitchDispColorSpaceLambda(private val mode: Int) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.switchDispColorSpace(mode)
    }

}
