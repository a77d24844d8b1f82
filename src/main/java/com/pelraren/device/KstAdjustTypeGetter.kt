/*
 * Returns DisplayManager.getKstAdjustType() unchanged on each call, with no caching.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetKstAdjustType Getter实现
 */
internal object KstAdjustTypeGetter : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.getKstAdjustType()
    }
}
