package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取环境光类型 */
internal fun getALOnType() = DisplayManager.getALOnType()
