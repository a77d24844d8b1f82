/*
 * Returns DisplayManager.getOutputTiming() unchanged on every call, without caching.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetOutputTiming Getter实现
 */
internal object OutputTimingGetter : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.getOutputTiming()
    }
}
