package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/**
 * Masks bit 8 of the run state, shifts it to bit 0 and compares it with 1.
 */
internal object IsUserAKCalibration : () -> Boolean {
    override fun invoke(): Boolean {
        // bit 8 of the run state of process 3
        return (ProjectorFocusManager.getXlabProcRunState(3) and 0x100) shr 8 == 1
    }
}
