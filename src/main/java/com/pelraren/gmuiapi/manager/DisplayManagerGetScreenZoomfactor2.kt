/*
 * Returns the zoom value string from DisplayManager.manager, mapping null to empty.
 */
package com.pelraren.gmuiapi.manager

/*** 获取 ZOOM 值*/
internal object DisplayManagerGetScreenZoomfactor2 : ()->String{
    override fun invoke(): String = DisplayManager.manager.getScreenZoomfactor().orEmpty()
}
