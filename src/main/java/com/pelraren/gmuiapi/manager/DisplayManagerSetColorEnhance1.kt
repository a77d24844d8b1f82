/*
 * Forwards the stored Int to setColorEnhance and returns its Boolean result.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerSetColorEnhance1(private val it: Int) : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.setColorEnhance(it)
}
