/*
 * On invoke, converts the captured full coordinates with GmpfTrans.trans, passes them to
 * displayManager.correctKeystoneEx and returns that Int.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.utils.GmpfTrans

internal class CorrectKeystoneExLambda2(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
