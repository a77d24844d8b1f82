/*
 * Returns DisplayManager.manager's current output timing as an Int on each call.
 */
package com.pelraren.gmuiapi.manager

object OutputTimingProvider : Provider<Int> {
    override fun invoke(): Int {
       return DisplayManager.manager.getOutputTiming()
    }

}
