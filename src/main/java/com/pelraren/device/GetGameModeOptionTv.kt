package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/** 通过TvAPI: getGameModeOption, 获取游戏模式选项 */
internal fun getGameModeOptionTv(): Int = GmTvManager.getGameModeOption()
