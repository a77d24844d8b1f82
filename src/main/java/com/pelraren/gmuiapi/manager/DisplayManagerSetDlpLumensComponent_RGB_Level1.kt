/*
 * Holds a DlpLumens value and passes it to setDlpLumensComponent_RGB_Level when invoked, returning
 * Unit.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.DlpLumens

/*** 设置 DlpLumens RGB*/
internal class DisplayManagerSetDlpLumensComponent_RGB_Level1(private val stRG: DlpLumens) : ()->Unit{
    override fun invoke()= DisplayManager.manager.setDlpLumensComponent_RGB_Level(stRG)
}
