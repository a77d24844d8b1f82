/*
 * Defers DisplayManager.displayManager.setLowPowerLumensConfig(condition, cfg) and returns its
 * Boolean, going through displayManager rather than manager.
 */
package com.pelraren.gmuiapi.manager

internal class SetLowPowerLumensConfigLambda(private val condition: Int, private val cfg: Int) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.displayManager.setLowPowerLumensConfig(condition, cfg)
    }

}
