/*
 * Returns MotionDetectionManager.getSwitchModeTriggerAK() unchanged, read from the motion
 * detection manager on every call.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MotionDetectionManager

/**
 * GetSwitchModeTriggerAK Getter实现
 */
internal object SwitchModeTriggerAkGetter : () -> Boolean {
    override fun invoke(): Boolean {
        return MotionDetectionManager.getSwitchModeTriggerAK()
    }
}
