/*
 * Returns ProjectorFocusManager.isPowerOnAFEnabled as a nullable Boolean, so callers must handle
 * null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

internal object GetBootFocusAuto : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return ProjectorFocusManager.isPowerOnAFEnabled()
    }
}
