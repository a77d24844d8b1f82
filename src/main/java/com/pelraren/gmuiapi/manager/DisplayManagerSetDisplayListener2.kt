/*
 * Passes the stored GmDisplayListener to DisplayManager.manager.setDisplayListener on every
 * invocation and returns nothing.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmDisplayManager

internal class DisplayManagerSetDisplayListener2(private val it:GmDisplayManager.GmDisplayListener):()->Unit{
    override fun invoke()=DisplayManager.manager.setDisplayListener(it)
}
