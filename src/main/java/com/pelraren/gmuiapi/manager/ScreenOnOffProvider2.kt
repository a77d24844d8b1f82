/*
 * Reads the screen on/off flag from DisplayManager.manager on each call, possibly null.
 */
package com.pelraren.gmuiapi.manager

object ScreenOnOffProvider2 : Provider<Boolean?> {
    override fun invoke(): Boolean? {
        return DisplayManager.manager.getScreenOnOff()
    }
}
