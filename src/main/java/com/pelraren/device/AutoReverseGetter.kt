package com.pelraren.device

import com.pelraren.gmuiapi.manager.MotionDetectionManager

/**
 * Gets whether auto reverse is enabled.
 *
 * @return True if auto reverse is enabled; otherwise, false.
 */
internal object AutoReverseGetter : () -> Boolean {

    /**
     * Reads MotionDetectionManager.isAutoReverse on each call, so the state is always current.
     */
    override fun invoke(): Boolean = MotionDetectionManager.isAutoReverse()
}
