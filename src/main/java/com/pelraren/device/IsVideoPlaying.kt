/*
 * Returns DisplayManager's video playing state, passing through a possible null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object IsVideoPlaying : () -> Boolean? {
    override fun invoke(): Boolean? {
        return DisplayManager.isVideoPlaying()
    }
}
