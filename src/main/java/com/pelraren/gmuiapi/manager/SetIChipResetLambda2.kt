/*
 * Stateless singleton whose invoke calls the no-argument DisplayManager.manager.setIChipReset.
 */
package com.pelraren.gmuiapi.manager

internal object SetIChipResetLambda2 : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setIChipReset()
    }

}
