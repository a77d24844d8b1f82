/*
 * Stateless singleton that returns the Int result of DisplayManager.displayManager.userCalibration
 * unchanged.
 */
package com.pelraren.gmuiapi.manager

/**
 * 以参数 (0, 0) 调用 userCalibration
 */
internal object UserCalibrationLambda : () -> Int {
    override fun invoke(): Int {
        return DisplayManager.displayManager.userCalibration(0, 0)
    }

}
