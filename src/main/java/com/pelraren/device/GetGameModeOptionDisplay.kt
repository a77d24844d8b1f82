package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/** 通过DisplayAPI: getGameModeOption, 获取游戏模式选项 */
internal fun getGameModeOptionDisplay() = DisplayManager.getGameModeOption()
