/*
 * Mutable data for the QiMo row, with fields defaulting to empty or zero.
 */
package com.pelraren.zhushou.messages.letter

data class QiMoConversationItem(
    var title: String = "",
    var description: String = "",
    var avatar: String = "",
    var lastTime: Long = 0,
    var count: Int = 0
)
