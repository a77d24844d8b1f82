/*
 * Stateless singleton returning DisplayManager.manager.getColorEnhance() on each invoke.
 */
package com.pelraren.gmuiapi.manager

internal object GetColorEnhanceLambda1 : () -> Int {
    override fun invoke(): Int = DisplayManager.manager.getColorEnhance()
}
