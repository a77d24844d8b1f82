/*
 * Picks the 3D-in-4K support query by API version.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.system.GmSystemInfo

internal object IsSupport3DIn4K : () -> Boolean {
    override fun invoke(): Boolean {
        return if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            // A null answer from the query counts as unsupported.
            DisplayManager.is3DFormatSupported(0.toByte()) ?: false
        } else {
            "true" != PelrarenManager.pelrarenCommon("isNotSuport3D", "", "", "")
        }
    }
}
