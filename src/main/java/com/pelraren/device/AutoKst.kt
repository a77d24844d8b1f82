package com.pelraren.device

import com.pelraren.gmuiapi.manager.ProjectorFocusManager

/** 自动梯形校正 */
internal fun autoKst() = ProjectorFocusManager.autoKst()
