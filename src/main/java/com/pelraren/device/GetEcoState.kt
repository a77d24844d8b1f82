/*
 * Returns the eco state flag from SystemManager.getEcoState, passed through unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetEcoState : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SystemManager.getEcoState()
    }
}
