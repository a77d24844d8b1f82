/*
 * Holds one message entry as a mutable data class, with the sender's identity, the quoted inner
 * message and its read state, and an optional interaction type from FollowBean.
 */
package com.pelraren.zhushou.messages.comment

import com.pelraren.api.model.message.FollowBean

/**
 * Every property has a default, so an empty instance can be built and then filled field by field.
 * Generated equality compares all properties, including id.
 */
data class CommentItem(
    var openId: String = "",
    var name: String = "",
    var avatar: String? = null,
    var uid: String = "",
    var connectDate: String = "",
    var innerMsgDescription: String = "",
    var innerMsgSource: String = "",
    var innerMsgContent: String = "",
    var innerMsgImage: String = "",
    var innerMsgRead: Boolean = false,
    var innerMsgJumpUrl: String? = null,
    var articleID: String? = "",
    var toComment: String? = "",
    var interactMessageType: FollowBean.Page.Data.InteractMessageType? = null,
    var id: Int = 0
)
