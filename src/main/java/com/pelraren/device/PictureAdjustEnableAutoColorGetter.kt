/*
 * Reads the auto-color setting from the singleton ProjectorFocusManager instance in gmpf.api.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/**
 * GetPictureAdjustEnableAutoColor Getter实现
 */
internal object PictureAdjustEnableAutoColorGetter : () -> Boolean {
    override fun invoke(): Boolean {
        // The fully qualified name targets com.pelraren.gmpf.api.ProjectorFocusManager, not the
        // imported gmuiapi class with the same simple name.
        return com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().getPictureAdjustEnableAutoColor()
    }
}
