/*
 * Stateless singleton whose invoke calls DisplayManager.manager.setKstMode2FourPoint with no
 * arguments.
 */
package com.pelraren.gmuiapi.manager

internal object SetKstMode2FourPointLambda1 : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.setKstMode2FourPoint()
    }

}
