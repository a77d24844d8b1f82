package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 获取3D→2D格式 */
internal fun get3dTo2dFormat() = DisplayManager.getCurrent3DTo2DFormat()?.toInt()
