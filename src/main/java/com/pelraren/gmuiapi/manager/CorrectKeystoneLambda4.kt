/*
 * Passes the captured full coordinates, without GmpfTrans conversion, to
 * DisplayManager.manager.correctKeystone each time it is invoked.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates

internal class CorrectKeystoneLambda4(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.correctKeystone(keyStoneFullCoordinates)
    }
}
