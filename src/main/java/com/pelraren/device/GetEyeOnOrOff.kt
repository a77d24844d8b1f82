package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * 获取护眼开关
 *
 * @return 是否打开护眼模式
 */
internal fun getEyeOnOrOff() = DisplayManager.getSensitivity()
