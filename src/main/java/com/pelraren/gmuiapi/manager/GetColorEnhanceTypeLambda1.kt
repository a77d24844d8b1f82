/*
 * Stateless singleton returning DisplayManager.manager.getColorEnhanceType() on each invoke.
 */
package com.pelraren.gmuiapi.manager

internal object GetColorEnhanceTypeLambda1 : () -> Int {
    override fun invoke(): Int = DisplayManager.manager.getColorEnhanceType()
}
