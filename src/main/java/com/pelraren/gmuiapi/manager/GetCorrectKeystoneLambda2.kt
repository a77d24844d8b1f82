/*
 * Passes the captured full coordinates, without GmpfTrans conversion, to
 * DisplayManager.manager.getCorrectKeystone on every invoke.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates

internal class GetCorrectKeystoneLambda2(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.getCorrectKeystone(keyStoneFullCoordinates)
    }
}
