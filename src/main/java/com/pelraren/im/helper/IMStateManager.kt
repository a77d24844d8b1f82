/*
 * Registers itself with TUIKit as an IM event listener on construction and forwards selected
 * events to two optional callbacks. A forced offline sends code 0 to offlineJsCallBack and then
 * logs the app out, while an expired user signature sends code 2 without logging out. A
 * conversation refresh rebuilds conversationList from the IM manager's full list and passes it
 * under "data" to updateJsCallback. Each entry is built as a fastjson object and then parsed by
 * Gson into a ConversationBean.
 */
package com.pelraren.im.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.friendship.TIMFriend
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.application.App
import com.pelraren.im.bean.ConversationBean

class IMStateManager : IMEventListener() {

    private val TAG = "IMModule::IMStateManager"


    /**
     * Every constructed instance adds its own listener, so two instances would each receive and
     * forward every event.
     */
    init {
        TUIKit.addIMEventListener(this)
    }

    override fun onForceOffline() {
        if (offlineJsCallBack != null) {
            val jsObject = JSONObject()
            jsObject["code"] = 0
            offlineJsCallBack!!.invokeAndKeepAlive(jsObject)
        }
        App.globalInstance.logout()
    }

    /**
     * Unlike onForceOffline, this only notifies the callback with code 2 and does not log out;
     * with no callback set it does nothing.
     */
    override fun onUserSigExpired() {
        if (offlineJsCallBack != null) {
            val jsObject = JSONObject()
            jsObject["code"] = 2
            offlineJsCallBack?.invokeAndKeepAlive(jsObject)
        }
    }

    override fun onWifiNeedAuth(name: String) {

    }

    override fun onConnected() {
    }

    override fun onDisconnected(code: Int, desc: String) {

    }

    override fun onRefreshConversation(conversations: List<TIMConversation>) {
        LogUtils.i(TAG, " onRefreshConversation")
        // This local shadows the parameter, so the event's list is ignored and the complete
        // conversation list is re-read from TIMManager on every refresh.
        val conversations = TIMManager.getInstance().conversationList
        var jsonData: JSONObject
        conversationList.clear()
        for (conversation in conversations) {
            var bean = convertConversationData(conversation)
            conversationList.add(bean)
        }

        jsonData = JSONObject()
        jsonData["data"] = conversationList
        if (null!= updateJsCallback) {
            updateJsCallback?.invokeAndKeepAlive(jsonData)
        }
    }

    /**
     * Builds a ConversationBean from an IM conversation via an intermediate JSON object.
     */
    private fun convertConversationData(conversation: TIMConversation): ConversationBean {
        val conversationJson = JSONObject()
        val lastMessageJson = JSONObject()
        val payloadJson = JSONObject()
        val userProfileJson: JSONObject
        var nick = ""
        var peer = conversation.peer
        // The ID is the type below ("C2C" or "GROUP") plus the peer.
        var conversationId = String.format(
            "%1\$s%2\$s",
            if (conversation.type == TIMConversationType.C2C) "C2C" else "GROUP",
            peer
        )
        conversationJson["conversationID"] = conversationId
        conversationJson["unreadCount"] = conversation.unreadMessageNum

        conversationJson["type"] = if (conversation.type == TIMConversationType.C2C) "C2C" else "GROUP"
        //lastMessage
        if (conversation.lastMsg != null) {
            lastMessageJson["lastTime"] = conversation.lastMsg.timestamp()
            lastMessageJson["lastSequence"] = conversation.lastMsg.seq
            lastMessageJson["fromAccount"] = conversation.lastMsg.sender
            // The converter may yield several MessageInfo entries; only the last one supplies the
            // display text, payload text and type, and if it yields none those three keys are
            // absent.
            val messageInfos: List<MessageInfo>? = MessageInfoUtil.TIMMessage2MessageInfo(
                conversation.lastMsg,
                conversation.type == TIMConversationType.Group
            )
            if (messageInfos != null && messageInfos.size > 0) {
                // messageForShow and payload.text get the same value: the extra field's string
                // form, or "" when extra is null.
                lastMessageJson["messageForShow"] = generatorPayLoad(messageInfos[messageInfos.size - 1])
                lastMessageJson["type"] = generatorMessageType(messageInfos[messageInfos.size - 1])
                payloadJson["text"] = generatorPayLoad(messageInfos[messageInfos.size - 1])
                lastMessageJson["payload"] = payloadJson
            }
            lastMessageJson["isRevoked"] =
                conversation.lastMsg.status() === TIMMessageStatus.HasRevoked
            conversationJson["lastMessage"] = lastMessageJson
        }
        //userProfile
        userProfileJson = JSONObject()
        // userID is always the raw peer, while conversationID above carries the type prefix; for
        // example, peer u1 gives userID u1 and conversationID C2Cu1.
        userProfileJson["userID"] = conversation.peer

        val profile: TIMUserProfile? =
            TIMFriendshipManager.getInstance().queryUserProfile(conversation.peer)
        if (profile != null) {
            userProfileJson["avatar"] = profile.faceUrl
            nick = profile.nickName
        }

        // This lookup runs after the profile lookup, so a non-empty friend remark overrides the
        // profile nickname, while an empty or missing remark keeps it.
        val friend: TIMFriend? = TIMFriendshipManager.getInstance().queryFriend(conversation.peer)
        if (friend != null && !TextUtils.isEmpty(
                friend.remark
            )
        ) {
            nick = friend.remark
        }
        userProfileJson["nick"] = nick
        conversationJson["userProfile"] = userProfileJson

        LogUtils.d(TAG, conversationJson.toJSONString())
        // The round trip through a JSON string maps the fastjson keys onto ConversationBean by
        // name, so a key renamed here without renaming the bean property is dropped by Gson.
        return Gson().fromJson(conversationJson.toJSONString(), ConversationBean::class.java)
    }

    private fun generatorPayLoad(info: MessageInfo?): String {
        return if (info?.extra != null) {
            info?.extra.toString()
        } else {
            ""
        }
    }

    /**
     * A null info, or any msgType not listed below, yields an empty string.
     */
    private fun generatorMessageType(info: MessageInfo?): String {
        if (info == null) {
            return ""
        }
        // Raw message type codes: text, image, audio, video, file
        when (info.msgType) {
            0 -> return "V2TIMTextElem"
            32 -> return "V2TIMImageElem"
            48 -> return "V2TIMSoundElem"
            64 -> return "V2TIMVideoElem"
            80 -> return "V2TIMFileElem"
        }
        return ""
    }


    override fun onNewMessages(msgs: List<TIMMessage>) {

    }

    override fun onGroupTipsEvent(elem: TIMGroupTipsElem) {

    }

    /**
     * Both callbacks start null and every use is null-checked, so events arriving before
     * assignment are not forwarded.
     */
    var offlineJsCallBack : IMStateCallback? = null
    var updateJsCallback : IMStateCallback? = null

    /**
     * This list is shared between refreshes and handed to updateJsCallback; only
     * onRefreshConversation fills or clears it.
     */
    private val conversationList = ArrayList<ConversationBean>()

}
