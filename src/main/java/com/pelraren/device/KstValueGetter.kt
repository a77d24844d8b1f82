/*
 * Fetches a KeyStoneFullCoordinatesOffset from DisplayManager.getKstValue() on each call and
 * passes a null result through unchanged.
 */
package com.pelraren.device

import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetKstValue Getter实现
 */
internal object KstValueGetter : () -> KeyStoneFullCoordinatesOffset? {
    override fun invoke(): KeyStoneFullCoordinatesOffset? {
        return DisplayManager.getKstValue()
    }
}
