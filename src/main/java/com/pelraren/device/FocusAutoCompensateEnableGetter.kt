/*
 * Reads whether focus auto compensation is enabled from ProjectorFocusManager; the result may be
 * null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/**
 * 返回当前是否开启自动补偿的状态
 * @return 有可能返回null
 */
internal object FocusAutoCompensateEnableGetter : () -> Boolean? {

    override fun invoke(): Boolean? = ProjectorFocusManager.isFocusAutoCompensateEnable()
}
