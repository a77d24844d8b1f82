/*
 * Holds a zoom mode and step count and forwards them to DisplayManager.displayManager.zoomControl
 * when invoked, returning its integer result.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerZoomControl(private val zoomMode: Int, private val zoomSteps: Int) :
    () -> Int {
    override fun invoke(): Int{
        return DisplayManager.displayManager.zoomControl(zoomMode, zoomSteps)
    }

}
