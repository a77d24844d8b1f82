/*
 * Stateless singleton whose invoke returns the Boolean from
 * DisplayManager.displayManager.startAutoColor unchanged.
 */
package com.pelraren.gmuiapi.manager

/**
 * 开始自动色彩调整
 *
 * @see com.pelraren.gmpf.api.DisplayManager.startAutoColor
 */
internal object StartAutoColorLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.displayManager.startAutoColor()
    }

}
