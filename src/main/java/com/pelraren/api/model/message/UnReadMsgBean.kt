package com.pelraren.api.model.message

/**
 * Number of unread interaction messages (of one type, when the request named one).
 */
data class UnReadMsgBean(
    var unreadCount: Int = 0
)
