/*
 * Resets the startup calibration angle through MotionDetectionManager; nothing is returned.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MotionDetectionManager

/**
 * 复位开机校准角度
 */
internal object MotionSensorAdjustResetAction : () -> Unit {

    override fun invoke() {
        MotionDetectionManager.motionSensorAdjustReset()
    }
}
