/*
 * Exposes GmConfigUtils.isMcuVideoRatioEnables() as a no-argument Boolean function object.
 */
package com.pelraren.device

import com.pelraren.utils.GmConfigUtils

internal object IsMcuVideoRatioEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return GmConfigUtils.isMcuVideoRatioEnables()
    }
}
