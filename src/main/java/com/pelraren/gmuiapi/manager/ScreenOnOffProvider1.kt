/*
 * Returns DisplayManager.manager's screen on/off flag; null passes through unchanged.
 */
package com.pelraren.gmuiapi.manager

object ScreenOnOffProvider1 : Provider<Boolean?> {
    override fun invoke(): Boolean? {
        return DisplayManager.manager.getScreenOnOff()
    }
}
