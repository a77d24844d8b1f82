/*
 * Defers DisplayManager.manager.setProjectorPutMode with the Byte mode given at construction.
 */
package com.pelraren.gmuiapi.manager

internal class SetProjectorPutModeLambda1(private val enMode: Byte) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setProjectorPutMode(enMode)
    }

}
