/*
 * Sets the digital zoom step on the display manager and returns its Int result.
 */
package com.pelraren.gmuiapi.manager

/*** 设置 ZoomStep*/
internal class DisplayManagerSetDigitalZoomStep1(private val step: Int) : ()->Int{
    override fun invoke(): Int = DisplayManager.displayManager.setDigitalZoomStep(step)
}
