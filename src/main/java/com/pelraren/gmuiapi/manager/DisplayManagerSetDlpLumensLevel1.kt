/*
 * Passes the stored level byte to the manager's setDlpLumensLevel when invoked.
 */
package com.pelraren.gmuiapi.manager

/*** 设置 Level*/
internal class DisplayManagerSetDlpLumensLevel1(private val level: Byte) : ()->Unit{
    override fun invoke() = DisplayManager.manager.setDlpLumensLevel(level)
}
