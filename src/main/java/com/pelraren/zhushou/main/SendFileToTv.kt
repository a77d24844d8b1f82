/*
 * Carries one integer enabled value as an immutable record.
 */
package com.pelraren.zhushou.main

data class SendFileToTv(
    val enabled: Int
)
