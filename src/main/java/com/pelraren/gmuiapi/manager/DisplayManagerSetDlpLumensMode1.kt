/*
 * Passes the stored mode byte to setDlpLumensMode when invoked.
 */
package com.pelraren.gmuiapi.manager

/*** 设置 Mode*/
internal class DisplayManagerSetDlpLumensMode1(private val mode: Byte) : ()->Unit{
    override fun invoke()= DisplayManager.manager.setDlpLumensMode(mode)
}
