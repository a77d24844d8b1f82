package com.pelraren.api.model.message

/**
 * Number of unread system notifications (of one type, when the request named one).
 */
data class UnReadSystemMsgBean(
    var unreadCount: Int = 0
)
