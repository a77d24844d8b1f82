/*
 * Converts the stored full coordinates through GmpfTrans.trans and hands them to
 * displayManager.getCorrectKeystone each time it is invoked, dropping any result.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.utils.GmpfTrans

internal class GetCorrectKeystonePointOffsetLambda2(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager
            .getCorrectKeystone(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
