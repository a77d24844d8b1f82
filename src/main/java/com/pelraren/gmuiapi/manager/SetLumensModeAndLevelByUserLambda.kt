/*
 * Converts a device-side CustomerLumensLevel into the gmpf CustomerLumensLevel and applies it,
 * together with a mode, through DisplayManager.displayManager, returning the Boolean result. The
 * conversion runs inside invoke, so the bean's values are read when the call happens, not when the
 * object is built.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.CustomerLumensLevel
import com.pelraren.gmpf.rp.UserLumensLevel

internal class SetLumensModeAndLevelByUserLambda(
    private val bean: CustomerLumensLevel,
    private val mode: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Copies all five level fields one by one into a fresh gmpf UserLumensLevel.
        var gmpfUserLumensLevel = UserLumensLevel()
        gmpfUserLumensLevel.u16SysSettingLevel = bean.userLevel.u16SysSettingLevel
        gmpfUserLumensLevel.u16AllLevelBy1000 = bean.userLevel.u16AllLevelBy1000
        gmpfUserLumensLevel.u16RLevelBy1000 = bean.userLevel.u16RLevelBy1000
        gmpfUserLumensLevel.u16GLevelBy1000 = bean.userLevel.u16GLevelBy1000
        gmpfUserLumensLevel.u16BLevelBy1000 = bean.userLevel.u16BLevelBy1000
        val gmpfCustomerLumensLevel = com.pelraren.gmpf.rp.CustomerLumensLevel(
            bean.adjTime,
            bean.ignoreWhiteBalance,
            gmpfUserLumensLevel
        )

        return DisplayManager.displayManager.setLumensModeAndLevelByUser(mode, gmpfCustomerLumensLevel)
    }

}
