/*
 * Registers the held GmDisplayListener with DisplayManager.manager each time it is invoked.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmDisplayManager

internal class DisplayManagerSetDisplayListener1(private val it:GmDisplayManager.GmDisplayListener):()->Unit{
    override fun invoke()=DisplayManager.manager.setDisplayListener(it)
}
