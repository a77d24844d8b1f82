package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/** 自动聚焦: 归位 */
internal fun autoFocusReset() = ProjectorFocusManager.autoFocus(28.toByte())
