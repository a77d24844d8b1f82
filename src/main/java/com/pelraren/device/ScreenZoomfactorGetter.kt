/*
 * Returns DisplayManager.getScreenZoomfactor() unchanged as a nullable string, with no parsing.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * GetScreenZoomfactor Getter实现
 */
internal object ScreenZoomfactorGetter : () -> String? {
    override fun invoke(): String? {
        return DisplayManager.getScreenZoomfactor()
    }
}
