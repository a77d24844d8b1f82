/*
 * Holds keystone coordinates and, on invoke, hands them unconverted to
 * DisplayManager.manager.correctKeystone, returning nothing.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneCoordinates

internal class CorrectKeystoneLambda1(
    private val stCoordinates: KeyStoneCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.correctKeystone(stCoordinates)
    }
}
