/*
 * Returns DisplayManager.manager's current human-detect mode as an Int on each call.
 */
package com.pelraren.gmuiapi.manager

object HumanDetectModeProvider : Provider<Int> {
    override fun invoke(): Int {
        return DisplayManager.manager.getHumanDetectMode()
    }
}
