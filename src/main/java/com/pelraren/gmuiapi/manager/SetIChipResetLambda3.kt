/*
 * Defers the Byte overload of setIChipReset, passing the type fixed at construction.
 */
package com.pelraren.gmuiapi.manager

internal class SetIChipResetLambda3(private val type: Byte) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setIChipReset(type)
    }

}
