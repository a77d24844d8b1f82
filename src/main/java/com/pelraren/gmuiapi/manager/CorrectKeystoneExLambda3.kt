/*
 * On invoke, runs the captured KeyStoneCoordinates through GmpfTrans.trans and returns the Int
 * that displayManager.correctKeystoneEx gives back.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.utils.GmpfTrans

internal class CorrectKeystoneExLambda3(
    private val keyStoneCoordinates: KeyStoneCoordinates,
) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneCoordinates))
    }
}
