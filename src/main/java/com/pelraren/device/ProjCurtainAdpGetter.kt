/*
 * Reads curtain adaptation state via the fully qualified gmpf.api ProjectorFocusManager singleton
 * instance.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

//窗帘适配状态
internal object ProjCurtainAdpGetter : () -> Boolean {

    override fun invoke(): Boolean = com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().getProjCurtainAdp()
}
