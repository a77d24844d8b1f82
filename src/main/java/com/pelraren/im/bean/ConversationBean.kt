/*
 * A data model for one conversation, which Gson fills from a JSON object whose keys match these
 * property names; nested classes hold the last message, its text payload and the peer's profile.
 */
package com.pelraren.im.bean

data class ConversationBean (
    var conversationID: String?,
    var lastMessage: LastMessage?,
    var type: String?,
    var unreadCount: Int = 0,
    var userProfile: UserProfile?
) {
    data class LastMessage(
        var fromAccount: String?,
        var isRevoked: Boolean = false,
        var lastSequence: Long = 0,
        var lastTime: Long = 0,
        var messageForShow: String?,
        var payload: Payload?,
        var type: String?) {
        data class Payload(var text: String?)
    }
    data class UserProfile(
        var avatar: String?,
        var nick: String?,
        var userID: String?
        )
}
