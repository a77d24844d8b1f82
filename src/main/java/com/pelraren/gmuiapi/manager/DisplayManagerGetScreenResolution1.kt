/*
 * Reads the "resolution" environment value as an integer and returns its bits 16 to 23 as the
 * resolution byte of a new ScreenResolution.
 */
package com.pelraren.gmuiapi.manager

import android.text.TextUtils
import com.pelraren.device.bean.ScreenResolution

/*** 获取屏幕分辨率*/
internal object DisplayManagerGetScreenResolution1 : ()->ScreenResolution{
    override fun invoke(): ScreenResolution {
        val screenResolution = ScreenResolution(0, 0, 0)
        val res = DisplayManager.commonManager.getEnvironment("resolution")
        var resolution=0
        if (!TextUtils.isEmpty(res)) {
            try {
                 // If the value is not numeric, resolution stays 0, so the shift below also gives
                 // 0; an empty or null value skips the shift and also returns 0.
                 resolution = res.toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // 分辨率取环境值的第 16~23 位
            resolution = resolution shr 16 and 0xFF
        }
        // For example, 65536 becomes 1. Values above 127 wrap when turned into a byte, so 200
        // becomes -56. Horizontal and vertical come from the zero-filled object, so both are 0.
        return ScreenResolution(resolution.toByte(), screenResolution.horizontal, screenResolution.verticality)
    }

}
