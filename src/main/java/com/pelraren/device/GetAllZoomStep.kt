/*
 * Returns the ZoomMaxStep that DisplayManager.getAllZoomStep reports, passed straight through with
 * no checks or changes.
 */
package com.pelraren.device

import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmuiapi.manager.DisplayManager

internal object GetAllZoomStep : Function0<ZoomMaxStep> {
    override fun invoke(): ZoomMaxStep {
        return DisplayManager.getAllZoomStep()
    }
}
