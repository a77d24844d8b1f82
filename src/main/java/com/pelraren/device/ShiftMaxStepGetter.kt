/*
 * Reads the maximum digital lens adjustment step from GmSystemManager as an Int.
 */
package com.pelraren.device

import com.pelraren.system.GmSystemManager

/**
 * 读取数字调节镜头最大值
 * @return 返回int 类型的步数
 */
internal object ShiftMaxStepGetter : () -> Int {

    override fun invoke(): Int = GmSystemManager.getShiftMaxStep()
}
