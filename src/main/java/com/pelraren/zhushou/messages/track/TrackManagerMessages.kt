/*
 * Reports the two message-module analytics events through TrackManager.track, each as an event
 * name plus a property map built from the arguments.
 */
package com.pelraren.zhushou.messages.track

import com.pelraren.frame.base.track.TrackManager

/**
 * @description 消息模块自定义埋点管理
 * 对应模块：【消息】
 */
object TrackManagerMessages {

    /**
     * 消息点击埋点 - "AppNotificationClick"
     */
    fun appNotificationClick(
        positionTitle: String,
        msgId: String,
        msgType: String,
        pushTitle: String?,
        pushSubTitle: String?,
        pushAddress: String?,
        subModuleName: String,
        msgPosition: Int
    ) {
        // Keys are the snake_case property names the event is reported under. The three push
        // fields may be null and go into the map as null values, and msgPosition stays an Int
        // rather than text.
        TrackManager.track("AppNotificationClick", mapOf(
            "position_title" to positionTitle,
            "msg_id" to msgId,
            "msg_type" to msgType,
            "push_title" to pushTitle,
            "push_sub_title" to pushSubTitle,
            "push_address" to pushAddress,
            "sub_module_name" to subModuleName,
            "msg_position" to msgPosition
        ))
    }

    /**
     * 消息页面浏览埋点 - "AppNotificationPageView"
     */
    fun appNotificationPageView(pageName: String) {
        // A page view carries a single property, the page name.
        TrackManager.track("AppNotificationPageView", mapOf("page_name" to pageName))
    }
}
