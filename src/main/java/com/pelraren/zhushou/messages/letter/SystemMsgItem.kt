/*
 * Holds one system message row, with defaults so the view model can build it empty and fill it
 * afterwards.
 */
package com.pelraren.zhushou.messages.letter

data class SystemMsgItem(
    var id: String = "",
    var createdTime: String? = "",
    var innerMsgTitle: String? = "",
    var innerMsgDescription: String? = "",
    var innerMsgJumpUrl: String? = "",
    var innerMsgRead: Boolean = false,
)
