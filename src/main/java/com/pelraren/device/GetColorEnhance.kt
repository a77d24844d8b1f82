package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取色彩增强 */
internal fun getColorEnhance() = DisplayManager.getColorEnhance()
