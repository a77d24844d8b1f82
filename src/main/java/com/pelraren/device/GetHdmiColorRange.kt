package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/** 获取 hdmi 颜色范围 */
internal fun getHdmiColorRange() = GmTvManager.getHdmiColorRange()
