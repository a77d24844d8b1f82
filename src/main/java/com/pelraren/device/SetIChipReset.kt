/*
 * Calls DisplayManager.setIChipReset() when invoked; returns nothing.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object SetIChipReset : () -> Unit {
    override fun invoke() {
        DisplayManager.setIChipReset()
    }
}
