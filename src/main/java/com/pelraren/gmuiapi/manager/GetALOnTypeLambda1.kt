/*
 * Stateless singleton: each invoke returns DisplayManager.manager.getALOnType() afresh.
 */
package com.pelraren.gmuiapi.manager

internal object GetALOnTypeLambda1 : () -> Int {
    override fun invoke(): Int = DisplayManager.manager.getALOnType()
}
