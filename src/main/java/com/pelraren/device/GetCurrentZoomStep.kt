package com.pelraren.device

import com.pelraren.device.bean.ZoomStep
import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * 获取当前缩放步进
 *
 * @see ZoomStep
 */
internal fun getCurrentZoomStep() = DisplayManager.getCurrentZoomStep()
