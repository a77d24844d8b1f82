/*
 * Reads the ambient light value from ProjectorFocusManager and returns that Int unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

internal object GetAmbientLight : Function0<Int> {
    override fun invoke(): Int {
        return ProjectorFocusManager.getAmbientLight()
    }
}
