/*
 * Defers DisplayManager.manager.setOverLapOnOff with the stored flag and returns nothing.
 */
package com.pelraren.gmuiapi.manager

internal class SetOverLapOnOffLambda(private val bOnOff: Boolean) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setOverLapOnOff(bOnOff)
    }

}
