/*
 * Reports whether keystone correction is blocked. Every branch requires picture mode 4, and the
 * platform, then the API version, picks where the game-mode option is read from.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MstPlayManager

/** 是否不可梯形校正（游戏模式下）*/
internal fun cannotKeystoneUnderGameMode(): Boolean {
    // Checked first, so "m7221" uses MstPlayManager even at API 338 or above.
    if (GmDeviceInfo.getPlatform() == "m7221") {
        val gameModeOption = MstPlayManager.getGameModeOption()
        return GmDisplayManager.getPictureMode() == 4
                && (gameModeOption == 2
                || gameModeOption == 3)
    } else if (ApiCheck.getApiVersionNum() >= 338) {
        // API 版本 338 及以上
        val gameModeOption = GmTvManager.getGameModeOption()
        return GmDisplayManager.getPictureMode() == 4
                && (gameModeOption == 2
                || gameModeOption == 3)
    } else {
        // Below API 338, picture mode 4 alone blocks it.
        return GmDisplayManager.getPictureMode() == 4
    }
}
