/*
 * Pairs an integer isWeb value with a URL string.
 */
package com.pelraren.zhushou.main

data class SuggestionConfig(
    val isWeb: Int,
    val url: String
)
