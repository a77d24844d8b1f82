/*
 * Defers DisplayManager.manager.setOutputTiming(mode) and returns its Boolean result when invoked.
 */
package com.pelraren.gmuiapi.manager

internal class SetOutputTimingLambda(private val mode: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.manager.setOutputTiming(mode)
    }

}
