/*
 * Returns whether CCB is supported, as DisplayManager.manager reports it.
 */
package com.pelraren.gmuiapi.manager

/*** 是否支持 CCB*/
internal object DisplayManagerIsSupportCCB1 : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.isSupportCCB()
}
