/*
 * Forwards DisplayManager.isSupportCCB() as a no-argument Boolean function object.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object IsSupportCCB : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.isSupportCCB()
    }
}
