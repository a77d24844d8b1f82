package com.pelraren.device.bean

/**
 * One group of motion-sensor calibration data: the gyro values on x, y and z.
 */
data class MsensorAdjustData(var x: Int = 0, var y: Int = 0, var z: Int = 0)
