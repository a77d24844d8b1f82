/*
 * Forwards ProjectorFocusManager.isUserTOFCalibration() as a no-argument Boolean function object.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

internal object IsUserTOFCalibration : () -> Boolean {
    override fun invoke(): Boolean {
        return ProjectorFocusManager.isUserTOFCalibration()
    }
}
