/*
 * Returns DisplayManager's screen on/off state, passing through a possible null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object IsScreenOn : () -> Boolean? {
    override fun invoke(): Boolean? {
        return DisplayManager.getScreenOnOff()
    }
}
