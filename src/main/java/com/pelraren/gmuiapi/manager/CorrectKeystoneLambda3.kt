/*
 * On invoke, converts the captured full coordinates with GmpfTrans.trans and hands them to
 * displayManager.correctKeystone, ignoring any result.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.utils.GmpfTrans

internal class CorrectKeystoneLambda3(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager.correctKeystone(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
