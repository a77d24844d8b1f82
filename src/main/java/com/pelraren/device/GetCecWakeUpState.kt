/*
 * Returns the CEC wake-up state reported by GmTvManager, unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

internal object GetCecWakeUpState : Function0<Boolean> {
    override fun invoke(): Boolean {
        return GmTvManager.getCecWakeUpState()
    }
}
