/*
 * Stateless singleton whose invoke calls setIChipReset with no arguments on
 * DisplayManager.manager.
 */
package com.pelraren.gmuiapi.manager

internal object SetIChipResetLambda1 : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setIChipReset()
    }

}
