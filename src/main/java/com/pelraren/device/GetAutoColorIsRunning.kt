package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取投影仪自动校色是否正在运行 */
internal fun getAutoColorIsRunning() = DisplayManager.getAutoColorIsRunning()
