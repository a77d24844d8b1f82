/*
 * Forwards the stored type to setColorEnhanceType and returns the manager's Boolean result.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerSetColorEnhanceType1(private val type:Int) : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.setColorEnhanceType(type)
}
