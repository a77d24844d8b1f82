/*
 * Reports whether 3D-to-2D is enabled; null from the manager means false.
 */
package com.pelraren.gmuiapi.manager

/*** 3D to 2D*/
internal object DisplayManagerIs3DTo2DEnabled2 : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.is3DTo2DEnabled() ?: false
}
