/*
 * Returns whether DND mode is on, as SystemManager.getIsDndMode reports it.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetIsDndMode : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SystemManager.getIsDndMode()
    }
}
