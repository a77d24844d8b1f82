/*
 * On invoke, passes the stored coordinates as they are to DisplayManager.manager.correctKeystone;
 * no value is returned.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneCoordinates

internal class CorrectKeystoneLambda2(
    private val stCoordinates: KeyStoneCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.manager.correctKeystone(stCoordinates)
    }
}
