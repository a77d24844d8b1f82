/*
 * Captures full keystone coordinates and, on invoke, returns DisplayManager.manager's
 * checkTrapezoidCoordinate result for them unchanged.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates

internal class CheckTrapezoidCoordinateLambda1(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.checkTrapezoidCoordinate(keyStoneFullCoordinates)
}
