package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取投影仪自动校色状态 */
internal fun getAutoColorStatus() = DisplayManager.getAutoColorStatus()
