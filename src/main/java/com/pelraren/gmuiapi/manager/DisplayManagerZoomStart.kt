/*
 * Forwards the stored reserved value to DisplayManager.displayManager.zoomStart when invoked and
 * returns its result.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerZoomStart(private val reserved: Int) :
    () -> Int {
    override fun invoke(): Int{
        return DisplayManager.displayManager.zoomStart(reserved)
    }

}
