/*
 * Reports whether 3D mode is on, treating a null answer as false.
 */
package com.pelraren.gmuiapi.manager

/*** 返回当前是否处于3D模式*/
internal object DisplayManagerIs3DMode1 : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.is3DMode() ?: false
}
