package com.pelraren.device.bean

/**
 *
 * 陀螺仪数据定义
 * */
data class MotionData(
    /**
     * IMU原始数据：acc X,Y,Z；ang X,Y,Z.
     * */
    var accData: ShortArray = ShortArray(3),
    var angData: ShortArray = ShortArray(3),

    /*IMU 角速度单位：0,10dps/128,20dps/256;
     * 有的 IMU 会支持多档量程（如 ±100dps/±200dps/±400dps/±2000dps）
     * acc 加速度单位 00：±8g    g=9.8m^2/s  01：±4g   10/11：±2g
     * */
    var msensorType: Byte = 0
)
