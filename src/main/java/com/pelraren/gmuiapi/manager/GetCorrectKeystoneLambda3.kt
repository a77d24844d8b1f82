/*
 * Despite the field name, holds KeyStoneCoordinates; on invoke they are converted by
 * GmpfTrans.trans and given to displayManager.getCorrectKeystone.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.utils.GmpfTrans

internal class GetCorrectKeystoneLambda3(
    private val keyStoneFullCoordinates: KeyStoneCoordinates,
) : () -> Unit {
    override fun invoke() {
        DisplayManager.displayManager
            .getCorrectKeystone(GmpfTrans.trans(keyStoneFullCoordinates))
    }
}
