/*
 * Reads the HDR enable flag from MstPlayManager on platforms "m7221" and "tl1", and from
 * GmTvManager on every other platform.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MstPlayManager

/**
 * 获取HDR使能
 *
 * @return false: HDR关闭
 *         true: HDR开启
 */
internal fun getHdrEnable(): Boolean {
    return if (GmDeviceInfo.getPlatform() == "m7221" || GmDeviceInfo.getPlatform() == "tl1") MstPlayManager.getHdrEnable()
    else GmTvManager.getHdrEnable()
}
