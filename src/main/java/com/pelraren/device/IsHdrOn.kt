/*
 * Passes through DisplayManager's HDR video playing state, which may be null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object IsHdrOn : () -> Boolean? {
    override fun invoke(): Boolean? {
        return DisplayManager.isPlayingHDRVideo()
    }
}
