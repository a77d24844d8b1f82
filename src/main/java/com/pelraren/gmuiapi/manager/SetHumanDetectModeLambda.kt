/*
 * Defers DisplayManager.manager.setHumanDetectMode(mode) and returns its Boolean result when
 * invoked.
 */
package com.pelraren.gmuiapi.manager

internal class SetHumanDetectModeLambda(private val mode: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.manager.setHumanDetectMode(mode)
    }

}
