/*
 * On invoke, forwards one key and three string values to displayManager.externDisplay and returns
 * the string it gives back.
 */
package com.pelraren.gmuiapi.manager

internal class ExternDisplayLambda1(
    private val key: String,
    private val value0: String,
    private val value1: String,
    private val value2: String,
) : () -> String {
    override fun invoke(): String = DisplayManager.displayManager.externDisplay(key, value0, value1, value2)
}
