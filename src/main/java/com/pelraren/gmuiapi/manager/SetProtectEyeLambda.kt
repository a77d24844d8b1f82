/*
 * Passes isProtect to DisplayManager.manager.setHumanDetectOnOff when invoked and returns nothing.
 */
package com.pelraren.gmuiapi.manager

internal class SetProtectEyeLambda(private val isProtect: Boolean) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setHumanDetectOnOff(isProtect)
    }

}
