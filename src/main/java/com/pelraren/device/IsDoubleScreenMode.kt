/*
 * Reports double screen mode: false when checkVersionP() holds, otherwise whether the environment
 * value "poponoff" (default "0") is "1".
 */
package com.pelraren.device

import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.system.GmSystemManager

internal object IsDoubleScreenMode : () -> Boolean {
    override fun invoke(): Boolean {
        return if (AIDLConnectHelper.checkVersionP()) {
            false
        } else {
            "1" == GmSystemManager.getEnvironment("poponoff", "0")
        }
    }
}
