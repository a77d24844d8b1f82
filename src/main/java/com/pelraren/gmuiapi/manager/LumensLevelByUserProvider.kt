/*
 * Fills a caller-owned UserLumensLevel with the lumens levels for a mode and returns the platform
 * call's success flag. A fresh platform object is filled by getLumensLevelByUser, then its five
 * fields are copied across.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.UserLumensLevel

class LumensLevelByUserProvider(
    private val mode: Int,
    private val userLumensLevel: UserLumensLevel
) : Provider<Boolean> {
    override fun invoke(): Boolean {
        val level =com.pelraren.gmpf.rp.UserLumensLevel()
        val ret = DisplayManager.displayManager.getLumensLevelByUser(mode, level)
        // Copied even when ret is false, so callers should check the result before trusting these
        // values.
        userLumensLevel.u16SysSettingLevel = level.u16SysSettingLevel
        userLumensLevel.u16AllLevelBy1000 = level.u16AllLevelBy1000
        userLumensLevel.u16RLevelBy1000 = level.u16RLevelBy1000
        userLumensLevel.u16GLevelBy1000 = level.u16GLevelBy1000
        userLumensLevel.u16BLevelBy1000 = level.u16BLevelBy1000
        return ret
    }
}
