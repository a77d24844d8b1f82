/*
 * Forwards DisplayManager.isHighFrameRateOn() as a no-argument Boolean function object.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object IsHighFrameRateOn : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.isHighFrameRateOn()
    }
}
