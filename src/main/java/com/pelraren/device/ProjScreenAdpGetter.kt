/*
 * Reads smart screen adaptation state via the fully qualified gmpf.api ProjectorFocusManager
 * singleton instance.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

//智能适屏状态
internal object ProjScreenAdpGetter : () -> Boolean {

    override fun invoke(): Boolean = com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().getProjScreenAdp()
}
