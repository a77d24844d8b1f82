/*
 * Exposes GmConfigUtils.isNew3dNeeded() as a no-argument Boolean function object.
 */
package com.pelraren.device

import com.pelraren.utils.GmConfigUtils

internal object IsNew3dNeeded : () -> Boolean {
    override fun invoke(): Boolean {
        return GmConfigUtils.isNew3dNeeded()
    }
}
