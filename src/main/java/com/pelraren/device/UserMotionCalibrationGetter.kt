/*
 * Reports whether motion calibration was done by reading sets 0, 1 and 2 and comparing set 0 with
 * the other two.
 */
package com.pelraren.device

import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmuiapi.manager.MotionDetectionManager

/**
 * 查看是否校准过
 * @return 第0组校准数据与第1组、第2组均不相同时返回true
 */
internal object UserMotionCalibrationGetter : () -> Boolean {

    override fun invoke(): Boolean {
        val msensorAdjustData0 = MsensorAdjustData()
        val msensorAdjustData1 = MsensorAdjustData()
        val msensorAdjustData2 = MsensorAdjustData()
        // The data comes back through the passed objects; any return value is ignored.
        MotionDetectionManager.getMotionAdjustData(0, msensorAdjustData0)
        MotionDetectionManager.getMotionAdjustData(1, msensorAdjustData1)
        MotionDetectionManager.getMotionAdjustData(2, msensorAdjustData2)

        // The result is true only if set 0 differs from both other sets in some axis; if set 0
        // equals set 1 on x, y and z, the result is false.
        return (msensorAdjustData0.x != msensorAdjustData1.x
                || msensorAdjustData0.y != msensorAdjustData1.y
                || msensorAdjustData0.z != msensorAdjustData1.z)
                && (msensorAdjustData0.x != msensorAdjustData2.x
                || msensorAdjustData0.y != msensorAdjustData2.y
                || msensorAdjustData0.z != msensorAdjustData2.z)
    }
}
