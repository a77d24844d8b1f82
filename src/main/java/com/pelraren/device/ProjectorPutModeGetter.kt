/*
 * Returns DisplayManager.getProjectorPutMode() unchanged as a raw byte, without mapping it to
 * anything.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetProjectorPutMode Getter实现
 */
internal object ProjectorPutModeGetter : () -> Byte {
    override fun invoke(): Byte {
        return DisplayManager.getProjectorPutMode()
    }
}
