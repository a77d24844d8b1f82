/*
 * Pairs a boolean switch with a URL string; both are required.
 */
package com.pelraren.zhushou.main

data class ShareAuthGuideConfig(
    val enable: Boolean,
    val url: String
)
