/*
 * Holds a type and returns the manager's Boolean result from setALOnType.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerSetALOnType1(private val type:Int):()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.setALOnType(type)
}
