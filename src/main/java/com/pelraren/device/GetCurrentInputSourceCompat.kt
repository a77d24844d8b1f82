/*
 * Returns MstPlayManager.getCurrentInputSourceCompat(null) when GmSystemInfo.mPelrarenApiVersion
 * is at least 2, and an empty string rather than null on older versions.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPlayManager
import com.pelraren.system.GmSystemInfo

internal object GetCurrentInputSourceCompat : Function0<String?> {
    override fun invoke(): String? {
        // Only available from API version 2 on
        if (GmSystemInfo.mPelrarenApiVersion >= 2) {
            return MstPlayManager.getCurrentInputSourceCompat(null)
        }
        return ""
    }
}
