package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/** 自动聚焦 */
internal fun autoFocus() = ProjectorFocusManager.autoFocus(2.toByte())
