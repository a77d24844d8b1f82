/*
 * Returns the MotionData from MotionDetectionManager, which may be null, so callers must handle a
 * missing result.
 */
package com.pelraren.device

import com.pelraren.device.bean.MotionData
import com.pelraren.gmuiapi.manager.MotionDetectionManager

internal object GetMotionDetection : Function0<MotionData?> {
    override fun invoke(): MotionData? {
        return MotionDetectionManager.getMotionDetection()
    }
}
