package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取2D→3D格式 */
internal fun get2dTo3dFormat() = DisplayManager.getCurrent3DFormat()?.toInt()
