package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/** 开机向导中: 自动聚焦 */
internal fun autoFocusForBootWizard() = ProjectorFocusManager.autoFocusForBootWizard()
