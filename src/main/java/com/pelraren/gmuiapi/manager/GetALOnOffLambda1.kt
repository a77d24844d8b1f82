/*
 * Stateless singleton: each invoke returns DisplayManager.manager.getALOnOff() afresh.
 */
package com.pelraren.gmuiapi.manager

internal object GetALOnOffLambda1 : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.getALOnOff()
}
