/*
 * Turns the screen off by calling DisplayManager.setScreenOnOff(false) each time it is invoked.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object CloseScreen : Function0<Unit> {
    public override operator fun invoke() {
        DisplayManager.setScreenOnOff(false)
    }
}
