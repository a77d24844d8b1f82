/*
 * Same path as the other correctKeystoneEx wrappers: KeyStoneCoordinates, then GmpfTrans.trans,
 * then displayManager.correctKeystoneEx, whose Int is returned.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.utils.GmpfTrans

internal class CorrectKeystoneExLambda4(
    private val keyStoneCoordinates: KeyStoneCoordinates,
) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneCoordinates))
    }
}
