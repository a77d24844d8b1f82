package com.pelraren.gmuiapi.manager

/**
 * 梯形平移
 *
 * @param direction 平移方向
 * @param onlyCheck 是否仅检测
 */
internal class TranslationKstLambda(private val direction: Int, private val onlyCheck: Boolean) : () -> Int {
    /**
     * With onlyCheck true the same call is made; the int result is returned as is.
     */
    override fun invoke(): Int {
        return DisplayManager.displayManager.translationKst(direction, onlyCheck)
    }

}
