/*
 * Builds a zero-initialized DlpLumens, passes it to DisplayManager to populate, and returns that
 * same object.
 */
package com.pelraren.device

import com.pelraren.device.bean.DlpLumens
import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * 获取原始色坐标调节
 *
 * @see DlpLumens
 */
internal fun getDlpLumensComponentRGBLevel(): DlpLumens {
    val dlpLumens = DlpLumens(0, 0, 0, 0)
    DisplayManager.getDlpLumensComponent_RGB_Level(dlpLumens)
    return dlpLumens
}
