/*
 * Mutable holder for one message entry, reusing the API's nested InteractMessageType for its
 * optional kind.
 */
package com.pelraren.zhushou.messages.follow

import com.pelraren.api.model.message.FollowBean

/**
 * Every property has a default, allowing construction with no arguments.
 */
data class FollowItem(
    var openId: String = "",
    var name: String = "",
    var uid: String = "",
    var avatar: String?=null,
    var msgTypeCode:String ="",
    var connections:String="",
    var innerMsgDescription:String = "",
    var following: Boolean = false,
    var connectDate:String = "",
    var innerMsgRead:Boolean = false,
    var interactMessageType: FollowBean.Page.Data.InteractMessageType ?= null,
    var id:Int = 0
)
