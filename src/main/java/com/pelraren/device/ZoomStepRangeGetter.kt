/*
 * Returns the ZoomStepRange from DisplayManager.getZoomStepRange() unchanged, as a non-null object
 * fetched on each call.
 */
package com.pelraren.device

import com.pelraren.device.bean.ZoomStepRange
import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetZoomStepRange Getter实现
 */
internal object ZoomStepRangeGetter : () -> ZoomStepRange {
    override fun invoke(): ZoomStepRange {
        return DisplayManager.getZoomStepRange()
    }
}
