/*
 * Defers DisplayManager.manager.setScreenOnOff, and a null bOnOff makes invoke throw
 * NullPointerException.
 */
package com.pelraren.gmuiapi.manager

internal class SetScreenOnOffLambda1(private val bOnOff: Boolean?) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setScreenOnOff(bOnOff!!)
    }

}
