/*
 * Returns the current keystone point offsets from DisplayManager.manager, or null when that call
 * gives null.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset

object KstValueProvider1 : Provider<KeyStoneFullCoordinatesOffset?> {
    override fun invoke(): KeyStoneFullCoordinatesOffset? {
        return DisplayManager.manager.getCorrectKeystonePointOffset()
    }
}
