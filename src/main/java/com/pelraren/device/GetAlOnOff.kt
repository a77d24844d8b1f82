package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取环境光开关 */
internal fun getALOnOff() = DisplayManager.getALOnOff()
