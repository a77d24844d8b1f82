/*
 * On invoke, converts the captured full coordinates with GmpfTrans.trans and calls
 * displayManager.getCorrectKeystone with them, returning nothing to the caller.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.utils.GmpfTrans

internal class GetCorrectKeystonePointOffsetLambda1(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager
            .getCorrectKeystone(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
