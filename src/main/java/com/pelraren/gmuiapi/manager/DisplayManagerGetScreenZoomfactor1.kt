/*
 * Returns the screen zoom factor byte from DisplayManager.displayManager.
 */
package com.pelraren.gmuiapi.manager

/*** 获取 ZOOM 倍数*/
internal object DisplayManagerGetScreenZoomfactor1 : ()->Byte{
    override fun invoke(): Byte = DisplayManager.displayManager.screenZoomfactor
}
