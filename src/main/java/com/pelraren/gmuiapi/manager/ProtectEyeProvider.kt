/*
 * Returns DisplayManager.manager's human-detect on/off flag, which may be null.
 */
package com.pelraren.gmuiapi.manager

object ProtectEyeProvider : Provider<Boolean?>  {
    override fun invoke(): Boolean? {
        return DisplayManager.manager.getHumanDetectOnOff()
    }
}
