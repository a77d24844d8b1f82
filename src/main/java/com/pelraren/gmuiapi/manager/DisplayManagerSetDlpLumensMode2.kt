/*
 * The mode must be non-null by the time of invoke; a null mode throws NullPointerException there.
 */
package com.pelraren.gmuiapi.manager

/*** 设置 Mode*/
internal class DisplayManagerSetDlpLumensMode2(private val mode: Byte?): ()->Unit{
    override fun invoke() {
        DisplayManager.manager.setDlpLumensMode(mode!!)
    }
}
