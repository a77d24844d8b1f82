/*
 * Forwards the stored reserved value to DisplayManager.displayManager.zoomFinish when invoked and
 * returns its result.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerZoomFinish(private val reserved: Int) :
    () -> Int {
    override fun invoke(): Int{
        return DisplayManager.displayManager.zoomFinish(reserved)
    }

}
