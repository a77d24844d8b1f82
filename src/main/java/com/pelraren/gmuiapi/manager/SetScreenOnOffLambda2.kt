/*
 * Defers DisplayManager.manager.setScreenOnOff with a non-nullable flag, so no null check comes
 * before the call.
 */
package com.pelraren.gmuiapi.manager

internal class SetScreenOnOffLambda2(private val bOnOff: Boolean) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setScreenOnOff(bOnOff)
    }

}
