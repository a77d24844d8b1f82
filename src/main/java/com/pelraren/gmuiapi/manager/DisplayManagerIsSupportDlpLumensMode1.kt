/*
 * Holds an Int mode and asks the display manager whether that DLP lumens mode is supported.
 */
package com.pelraren.gmuiapi.manager

/*** 是否支持该模式*/
internal class DisplayManagerIsSupportDlpLumensMode1(private val it: Int) : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.displayManager.isSupportDlpLumensMode(it)
}
