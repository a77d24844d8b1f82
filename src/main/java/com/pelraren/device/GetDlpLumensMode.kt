package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取当前色坐标模式 */
internal fun getDlpLumensMode() = DisplayManager.getDlpLumensMode()
