/*
 * Defers DisplayManager.displayManager.setScreenMute, and a null mutetype makes invoke throw
 * NullPointerException.
 */
package com.pelraren.gmuiapi.manager

internal class SetScreenMuteLambda1(private val mutetype: Byte?) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager.setScreenMute(mutetype!!)
    }

}
