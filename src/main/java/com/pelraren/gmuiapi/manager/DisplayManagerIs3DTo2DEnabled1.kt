package com.pelraren.gmuiapi.manager

/*** 当前是否开启 3D to 2D*/
internal object DisplayManagerIs3DTo2DEnabled1 : ()->Boolean{
    /**
     * Returns whether manager reports 3D to 2D as enabled.
     */
    override fun invoke(): Boolean = DisplayManager.manager.is3DTo2DEnabled() ?: false
}
