package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/** 获取 hdmi 帧率 */
internal fun getHDMIFrameRate() = GmTvManager.getFrameRate()
