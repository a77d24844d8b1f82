/*
 * Holds a ZoomStepRange and, when invoked, returns the display manager's Int zoom-step value for
 * it.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmpf.rp.ZoomStepRange

/*** 获取 ZoomStep 范围*/
internal class DisplayManagerGetZoomStepRange1(private val range: ZoomStepRange) : ()->Int{
    override fun invoke(): Int = DisplayManager.displayManager.getZoomStepRange(range)
}
