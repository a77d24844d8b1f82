/*
 * Returns DisplayManager.getLowConfigureKeystoneValue() unchanged as an integer, with no range
 * check or caching.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetLowConfigureKeystoneValue Getter实现
 */
internal object LowConfigureKeystoneValueGetter : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.getLowConfigureKeystoneValue()
    }
}
