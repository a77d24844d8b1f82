/*
 * Reads the angTriggerAF property of ProjectorFocusManager instead of calling a method, and
 * returns it.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

internal object GetFocusAutoOnOff : Function0<Boolean> {
    override fun invoke(): Boolean {
        return ProjectorFocusManager.angTriggerAF
    }
}
