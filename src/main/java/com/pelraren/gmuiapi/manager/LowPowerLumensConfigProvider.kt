/*
 * Reads the low-power lumens setting for the condition fixed at construction.
 */
package com.pelraren.gmuiapi.manager

class LowPowerLumensConfigProvider(val condition: Int) : Provider<Int> {
    override fun invoke(): Int {
        return DisplayManager.displayManager.getLowPowerLumensConfig(condition)
    }

}
