/*
 * Returns the auto burnin mode flag reported by GmFactoryManager.getAutoBurninMode, unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

internal object GetAutoBurninMode : Function0<Boolean> {
    override fun invoke(): Boolean {
        return GmFactoryManager.getAutoBurninMode()
    }
}
