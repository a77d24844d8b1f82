/*
 * Invokes gyroscope correction on MotionDetectionManager when called; nothing is returned.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MotionDetectionManager

internal object GyroscopeCorrectionAction : () -> Unit {

    override fun invoke() {
        MotionDetectionManager.gyroscopeCorrection()
    }
}
