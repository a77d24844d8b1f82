/*
 * Defers DisplayManager.manager.setScreenZoomfactor with the Byte mode and returns nothing.
 */
package com.pelraren.gmuiapi.manager

internal class SetScreenZoomfactorLambda(private val mode: Byte) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setScreenZoomfactor(mode)
    }

}
