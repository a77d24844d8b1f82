package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取杜比默认模式 */
internal fun getDolbyDefaultMode() = DisplayManager.getDolbyDefaultMode()
