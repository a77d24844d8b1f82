/*
 * Exposes GmConfigUtils.isInUIVideoRatioEnabled() as a no-argument Boolean function object.
 */
package com.pelraren.device

import com.pelraren.utils.GmConfigUtils

internal object IsVideoRatioNeeded : () -> Boolean {
    override fun invoke(): Boolean {
        return GmConfigUtils.isInUIVideoRatioEnabled()
    }
}
