/*
 * Compares the current picture mode with the configured "game" mode index.
 */
package com.pelraren.device

import com.pelraren.utils.GmConfigUtils

internal object IsGameKeystoneSupport : () -> Boolean {
    override fun invoke(): Boolean {
        // Takes the first key mapped to "game"; no map or no match gives -1.
        val gameIndex = GmConfigUtils.getPictureModes()?.filterValues { it == "game" }
            ?.toList()?.firstOrNull()?.first ?: -1
        return GmDisplayManager.getPictureMode() == gameIndex
    }
}
