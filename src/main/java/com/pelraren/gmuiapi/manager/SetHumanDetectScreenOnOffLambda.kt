/*
 * Defers DisplayManager.manager.setHumanDetectScreenOnOff with the stored switch and returns
 * nothing.
 */
package com.pelraren.gmuiapi.manager

internal class SetHumanDetectScreenOnOffLambda(private val switch: Boolean) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setHumanDetectScreenOnOff(switch)
    }

}
