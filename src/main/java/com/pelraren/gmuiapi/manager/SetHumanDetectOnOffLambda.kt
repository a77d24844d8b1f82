/*
 * Defers DisplayManager.manager.setHumanDetectOnOff with the stored switch and returns nothing.
 */
package com.pelraren.gmuiapi.manager

internal class SetHumanDetectOnOffLambda(private val switch: Boolean) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setHumanDetectOnOff(switch)
    }

}
