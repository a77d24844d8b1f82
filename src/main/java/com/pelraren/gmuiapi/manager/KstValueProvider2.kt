/*
 * Reads the keystone full-coordinate offsets from DisplayManager.manager on each invocation; the
 * result may be null.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset

object KstValueProvider2 : Provider<KeyStoneFullCoordinatesOffset?> {
    override fun invoke(): KeyStoneFullCoordinatesOffset? {
        return DisplayManager.manager.getCorrectKeystonePointOffset()
    }
}
