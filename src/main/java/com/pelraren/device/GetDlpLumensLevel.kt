package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取色坐标调节等级 */
internal fun getDlpLumensLevel() = DisplayManager.getDlpLumensLevel()
