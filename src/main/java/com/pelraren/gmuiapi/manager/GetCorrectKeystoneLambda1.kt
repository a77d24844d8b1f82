/*
 * On invoke, converts the captured full coordinates with GmpfTrans.trans and passes them to
 * displayManager.getCorrectKeystone, discarding any result.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.utils.GmpfTrans

internal class GetCorrectKeystoneLambda1(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager
            .getCorrectKeystone(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
