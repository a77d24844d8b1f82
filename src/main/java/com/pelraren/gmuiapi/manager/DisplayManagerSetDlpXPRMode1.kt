/*
 * Passes the held XPR mode string to setDlpXPRMode each time it is invoked.
 */
package com.pelraren.gmuiapi.manager

/*** 设置 XPR 模式*/
internal class DisplayManagerSetDlpXPRMode1(private val mode: String) : ()->Unit{
    override fun invoke()=DisplayManager.manager.setDlpXPRMode(mode)
}
