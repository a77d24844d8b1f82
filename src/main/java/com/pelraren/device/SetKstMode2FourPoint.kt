/*
 * Calls DisplayManager.setKstMode2FourPoint() when invoked; returns nothing.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object SetKstMode2FourPoint : () -> Unit {
    override fun invoke() {
        DisplayManager.setKstMode2FourPoint()
    }
}
