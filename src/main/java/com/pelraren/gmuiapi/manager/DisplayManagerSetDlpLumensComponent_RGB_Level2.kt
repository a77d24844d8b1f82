/*
 * Sends the held DlpLumens RGB levels to the manager; the block body returns Unit, so the
 * manager's result is not passed back.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.DlpLumens

/*** 设置 DlpLumens RGB*/
internal class DisplayManagerSetDlpLumensComponent_RGB_Level2(private val stRG: DlpLumens) : ()->Unit{
    override fun invoke() {
        DisplayManager.manager.setDlpLumensComponent_RGB_Level(stRG)
    }
}
