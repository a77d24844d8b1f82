/*
 * Returns DisplayManager.getHumanDetectOnOff() unchanged; a null result reaches the caller rather
 * than becoming false.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetHumanDetectOnOff Getter实现
 */
internal object HumanDetectOnOffGetter : () -> Boolean? {
    override fun invoke(): Boolean? {
        return DisplayManager.getHumanDetectOnOff()
    }
}
