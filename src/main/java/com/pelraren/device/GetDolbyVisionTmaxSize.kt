package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/** 获取自适应 size */
internal fun getDolbyVisionTmaxSize() = GmTvManager.getDolbyVisionTmaxSize()
