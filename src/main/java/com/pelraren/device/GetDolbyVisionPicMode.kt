package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/** 获取杜比视界图像模式 */
internal fun getDolbyVisionPicMode() = GmTvManager.getDolbyVisionPicMode()
