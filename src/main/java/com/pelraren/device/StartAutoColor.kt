/*
 * Starts auto color through DisplayManager and returns its Boolean result.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object StartAutoColor : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.startAutoColor()
    }
}
