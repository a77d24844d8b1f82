/*
 * Holds an on/off flag and passes it to setALOnOff when invoked.
 */
package com.pelraren.gmuiapi.manager

internal class DisplayManagerSetALOnOff1(private val it:Boolean):()->Unit{
    override fun invoke()=DisplayManager.manager.setALOnOff(it)
}
