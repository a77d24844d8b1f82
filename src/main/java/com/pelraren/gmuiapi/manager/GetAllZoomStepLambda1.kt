/*
 * Returns manager.getAllZoomStep(), or ZoomMaxStep(0, 0) when that call yields null.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.ZoomMaxStep

internal object GetAllZoomStepLambda1 : () -> ZoomMaxStep {
    override fun invoke(): ZoomMaxStep = DisplayManager.manager.getAllZoomStep() ?: ZoomMaxStep(0, 0)
}
