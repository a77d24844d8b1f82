/*
 * Defers DisplayManager.manager.setSensitivity with the stored flag and returns nothing.
 */
package com.pelraren.gmuiapi.manager

internal class SetSensitivityLambda(private val isOnOff: Boolean) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setSensitivity(isOnOff)
    }

}
