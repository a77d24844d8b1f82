/*
 * Calls DisplayManager.displayManager.setScreenMute when invoked, and a null mutetype makes it
 * throw NullPointerException.
 */
package com.pelraren.gmuiapi.manager

internal class SetScreenMuteLambda2(private val mutetype: Byte?) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager.setScreenMute(mutetype!!)
    }

}
