/*
 * Reads the lens shift parameter string from SystemManager and returns it unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

/**
 * 读取镜头中心距参数字符串
 */
internal object ShiftParaStringGetter : () -> String {

    override fun invoke(): String = SystemManager.getShiftParaString()
}
