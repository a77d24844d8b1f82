package com.pelraren.gmuiapi.manager

/**
 * 梯形平移
 *
 * @param direction 平移方向
 * @param onlyCheck 是否仅检测
 * @param step 步进值
 */
internal class TranslationKstExLambda(private val direction: Int, private val onlyCheck: Boolean,private val step:Float) : () -> Int {
    /**
     * Same as TranslationKstLambda, but the step is passed through as a Float.
     */
    override fun invoke(): Int {
        return DisplayManager.displayManager.translationKstEx(direction, onlyCheck,step)
    }

}
