/*
 * Defers a keystone correction: on invoke, the captured full coordinates go through
 * GmpfTrans.trans and then displayManager.correctKeystoneEx, whose Int is returned.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.utils.GmpfTrans

internal class CorrectKeystoneExLambda1(
    private val keyStoneFullCoordinates: KeyStoneFullCoordinates,
) : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
