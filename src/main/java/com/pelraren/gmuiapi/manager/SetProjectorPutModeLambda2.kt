/*
 * Holds a Byte mode and passes it to DisplayManager.manager.setProjectorPutMode when invoked.
 */
package com.pelraren.gmuiapi.manager

internal class SetProjectorPutModeLambda2(private val enMode: Byte) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setProjectorPutMode(enMode)
    }

}
