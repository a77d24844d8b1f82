package com.pelraren.gmuiapi.manager

/**
 * The boolean result comes straight from DisplayManager.manager.setGameModeOption().
 */
internal class SetGameModeOptionLambda(private val option: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.manager.setGameModeOption(option)
    }

}
