/*
 * System-message row data; LetterFragment sets count to 0 in place when tapped.
 */
package com.pelraren.zhushou.messages.letter

data class SystemConversationItem(
    var title: String = "",
    var description: String = "",
    var avatar: Int = 0,
    var lastTime: Long = 0,
    var count: Int = 0
)
