/*
 * On invoke, passes the light and color-point arrays, size and mode to
 * manager.getCalcLightAndColorPoint and returns its Boolean; the arrays are the caller's
 * references, not copies.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmpf.rp.ColorPoint

internal class GetCalcLightAndColorPointLambda1(
    private val calcLight: DoubleArray,
    private val calcColorPoint: Array<ColorPoint>,
    private val size: Int,
    private val mode: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.getCalcLightAndColorPoint(
        calcLight,
        calcColorPoint,
        size,
        mode
    )
}
