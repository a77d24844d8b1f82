/*
 * Calls displayManager.generateLogoByTrapezoid with the stored value and returns its Int.
 */
package com.pelraren.gmuiapi.manager

internal class GenerateLogoByTrapezoidLambda1(
    private val value: Int,
) : () -> Int {
    override fun invoke(): Int = DisplayManager.displayManager.generateLogoByTrapezoid(value)
}
