/*
 * Runs DisplayManager.userCalibration() when invoked; returns nothing.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object UserCalibration : () -> Unit {
    override fun invoke() {
        DisplayManager.userCalibration()
    }
}
