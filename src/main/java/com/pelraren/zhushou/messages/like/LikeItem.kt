/*
 * Holds one interaction message entry, combining the sender's profile fields with the inner
 * message's content, read flag, optional links and a FollowBean interaction type.
 */
package com.pelraren.zhushou.messages.like

import com.pelraren.api.model.message.FollowBean

/**
 * Every parameter has a default, so LikeItem() can be built empty and filled in later; equals,
 * hashCode and copy cover all fourteen fields.
 */
data class LikeItem(
    var openId: String="",
    var name: String="",
    var avatar: String?=null,
    var uid: String="",
    var connectDate: String="",
    var innerMsgDescription: String="",
    var innerMsgSource: String="",
    var innerMsgImage: String="",
    var innerMsgRead: Boolean=false,
    var innerMsgJumpUrl:String?=null,
    var articleID:String?="",
    var toComment:String?="",
    var interactMessageType: FollowBean.Page.Data.InteractMessageType?=null,
    var id: Int = 0
)
