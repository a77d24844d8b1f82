/*
 * Returns DisplayManager.manager's game mode option, or null when that call gives null.
 */
package com.pelraren.gmuiapi.manager

object GameModeOptionProvider : Provider<Int?> {
    override fun invoke(): Int? {
        return DisplayManager.manager.getGameModeOption()
    }
}
