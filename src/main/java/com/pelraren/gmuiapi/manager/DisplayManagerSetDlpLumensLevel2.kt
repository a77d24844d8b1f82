/*
 * The level may be null when the object is built, but invoking with a null level throws
 * NullPointerException.
 */
package com.pelraren.gmuiapi.manager

/*** 设置 Level*/
internal class DisplayManagerSetDlpLumensLevel2(private val level: Byte?) : ()->Unit{
    override fun invoke()=DisplayManager.manager.setDlpLumensLevel(level!!)
}
