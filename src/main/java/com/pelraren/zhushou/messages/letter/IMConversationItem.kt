/*
 * Mutable holder for one conversation entry; all seven properties default, allowing no-argument
 * construction.
 */
package com.pelraren.zhushou.messages.letter

data class IMConversationItem(
    var nick: String = "",
    var userID: String = "",
    var avatar: String = "",
    var lastTime: Long = 0,
    var description: String = "",
    var count: Int = 0,
    var isTop: Boolean = false
)
