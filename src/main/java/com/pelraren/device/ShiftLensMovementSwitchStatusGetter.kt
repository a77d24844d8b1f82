/*
 * Queries the lens shift movement switch status from SystemManager as a raw Int code.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

/**
 * 查询镜头中心距开关状态
 */
internal object ShiftLensMovementSwitchStatusGetter : () -> Int {

    override fun invoke(): Int = SystemManager.getShiftLensMovementSwitchStatus()

}
