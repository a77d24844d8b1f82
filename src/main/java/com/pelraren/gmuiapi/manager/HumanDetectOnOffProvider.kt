/*
 * Returns DisplayManager.manager's human-detect on/off flag; null passes through unchanged.
 */
package com.pelraren.gmuiapi.manager

object HumanDetectOnOffProvider : Provider<Boolean?> {
    override fun invoke(): Boolean? {
        return DisplayManager.manager.getHumanDetectOnOff()
    }

}
