/*
 * Returns DisplayManager.manager's human-detect screen on/off flag, which may be null.
 */
package com.pelraren.gmuiapi.manager

object HumanDetectScreenOnOffProvider : Provider<Boolean?> {
    override fun invoke(): Boolean? {
        return DisplayManager.manager.getHumanDetectScreenOnOff()
    }

}
