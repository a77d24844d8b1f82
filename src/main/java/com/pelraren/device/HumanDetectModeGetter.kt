/*
 * Returns DisplayManager.getHumanDetectMode() unchanged, exposed as a zero-argument function
 * object.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetHumanDetectMode Getter实现
 */
internal object HumanDetectModeGetter : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.getHumanDetectMode()
    }
}
