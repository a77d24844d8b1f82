package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/** 获取AI超分等级 */
internal fun getAisrLevel() = GmTvManager.getAisrLevel()
