/*
 * Holds a format byte and asks the display manager whether that 3D format is supported.
 */
package com.pelraren.gmuiapi.manager

/*** 检测是否支持该格式*/
internal class DisplayManagerIs3DFormatSupported1(private val format: Byte) : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.displayManager.is3DFormatSupported(format)
}
