/*
 * True only when the GetHighlightMode query returns exactly "1"; null or anything else gives
 * false.
 */
package com.pelraren.gmuiapi.manager

internal object DisplayManagerIsAuthMode1: ()->Boolean{
    override fun invoke(): Boolean = "1" == DisplayManager.displayManager.externDisplay("GetHighlightMode", null, null, null)
}
