/*
 * On invoke, the stored KeyStoneCoordinates pass through GmpfTrans.trans into
 * displayManager.getCorrectKeystone; whatever it returns is dropped.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.utils.GmpfTrans

internal class GetCorrectKeystoneLambda4(
    private val keyStoneFullCoordinates: KeyStoneCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager
            .getCorrectKeystone(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
