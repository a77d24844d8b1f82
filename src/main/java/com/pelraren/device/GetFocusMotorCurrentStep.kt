/*
 * Returns the focus motor's current step as reported by ProjectorFocusManager, unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

internal object GetFocusMotorCurrentStep : Function0<Int> {
    override fun invoke(): Int {
        return ProjectorFocusManager.getFocusMotorCurrentStep()
    }
}
