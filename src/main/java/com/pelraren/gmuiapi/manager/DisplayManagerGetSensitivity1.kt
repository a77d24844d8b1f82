/*
 * Returns the sensitivity flag exactly as DisplayManager.manager reports it.
 */
package com.pelraren.gmuiapi.manager

/*** 获取灵敏度*/
internal object DisplayManagerGetSensitivity1 : ()->Boolean{
    override fun invoke(): Boolean = DisplayManager.manager.getSensitivity()
}
