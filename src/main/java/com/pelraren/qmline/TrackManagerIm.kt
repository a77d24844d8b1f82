/*
 * Sends an AppIMMessageSent tracking event through TrackManager, with the receiver type, receiver
 * id and sender id as string properties under snake_case keys.
 */
package com.pelraren.qmline

import com.pelraren.frame.base.track.TrackManager

object TrackManagerIm {

    /* 上报 IM 消息发送事件 */
    fun appIMMessageSent(receiver_type: String, receiver_user_id: String, sender_user_id: String) {
        TrackManager.track(
            "AppIMMessageSent", mapOf(
                "receiver_type" to receiver_type,
                "receiver_user_id" to receiver_user_id,
                "sender_user_id" to sender_user_id
            )
        )
    }


}
