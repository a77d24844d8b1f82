/*
 * Stateless singleton whose invoke calls the no-argument
 * DisplayManager.manager.setKstMode2FourPoint.
 */
package com.pelraren.gmuiapi.manager

internal object SetKstMode2FourPointLambda2 : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setKstMode2FourPoint()
    }

}
