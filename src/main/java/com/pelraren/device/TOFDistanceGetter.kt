/*
 * Reads the TOF module distance from the ProjectorFocusManager property TOFDistance.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

//获取TOF模组的距离
internal object TOFDistanceGetter : () -> Int {

    override fun invoke(): Int = ProjectorFocusManager.TOFDistance
}
