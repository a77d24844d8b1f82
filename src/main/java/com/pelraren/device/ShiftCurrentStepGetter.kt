/*
 * Reads the current lens shift step count from SystemManager unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

/**
 * 读取当前镜头中心距步数
 */
internal object ShiftCurrentStepGetter : () -> Int {

    override fun invoke(): Int = SystemManager.getShiftCurrentStep()
}
