/*
 * Reports 3D mode from DisplayManager.manager; a null result counts as false.
 */
package com.pelraren.gmuiapi.manager

/*** 返回当前是否处于3D模式*/
internal object DisplayManagerIs3DMode2 : ()->Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.is3DMode() ?: false
}
