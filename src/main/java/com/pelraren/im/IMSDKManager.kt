/*
 * Wraps the Tencent IM SDK and TUIKit for the app. It logs users in, registers vendor offline-push
 * tokens, turns SDK conversations into ConversationBean objects, reads the pinned-conversation
 * list and opens the chat screens. Every method except login, showFriendList and logout first
 * checks READ_PHONE_STATE and returns early when it is missing; the early return gives an empty
 * result or skips the callback. On success, login loads conversations, calls prepareThirdPushToken
 * (which feeds setPushTokenToTIM) and then enables offline push. mConversationList and
 * topArrayList are shared and handed out directly, so the next call clears what an earlier caller
 * received.
 */
package com.pelraren.im

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.TIMOfflinePushToken
import com.tencent.imsdk.log.QLog
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.BaseApplication
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.app.Constants
import com.pelraren.frame.base.application.App
import com.pelraren.im.bean.ConversationBean
import com.pelraren.im.helper.IMStateCallback
import com.pelraren.im.helper.IMStateManager
import com.pelraren.im.helper.UserInfo
import com.pelraren.im.ui.ChatActivity
import com.pelraren.im.ui.ContactActivity
import com.pelraren.jpush.IMFunc
import com.pelraren.jpush.LogUtil
import com.pelraren.jpush.ThirdPushTokenMgr
import com.pelraren.permissionx.PermissionX
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedList

object IMSDKManager {
    /**
     * Log tag used by every log call in this object.
     */
    internal var TAG = "IMModule"

    /**
     * The prefs file name is prefixed with the logged-in user, so each account reads its own
     * pinned list; user "u1" reads file "u1top_conversion_list".
     */
    private const val SP_NAME = "top_conversion_list"
    private const val TOP_LIST = "top_list"

    /**
     * Replaced with a fresh list from preferences on every topConversationList call.
     */
    private var mTopLinkedList = LinkedList<ConversationInfo>()
    /**
     * Holds "C2C"-prefixed peer ids and is returned to the caller itself, so it is cleared again
     * on the next call.
     */
    private val topArrayList = ArrayList<String>()

    /**
     * The same instance is passed to the getConversationList callback each time.
     */
    private val mConversationList = ArrayList<ConversationBean>()

    /**
     * Stores the callbacks registered through onImStateChange for list updates and kick-outs.
     */
    private val imStateManager = IMStateManager()

    /**
     * The caller's onSuccess fires only after both the login and the conversation load succeed. If
     * the load fails after a successful login, the caller gets onError.
     */
    fun login(uid: String, userSig: String, callback: IUIKitCallBack) {
        LogUtils.d(TAG, "uid:$uid")
        val result = JSONObject()
        val imLoginListener: IUIKitCallBack = object : IUIKitCallBack {
            override fun onError(module: String, errCode: Int, errMsg: String) {
                LogUtils.i(
                    TAG,
                    "imLogin,module = $module, errorCode = $errCode, errorInfo = $errMsg"
                )
                // Error 6208 triggers an immediate re-login with the same uid, userSig and
                // callback, with no delay or retry cap; any other error code is passed on to the
                // caller's callback.
                if (errCode == 6208) {
                    login(uid, userSig, callback)
                } else {
                    callback.onError(module, errCode, errMsg)
                }
            }

            override fun onSuccess(data: Any) {
                LogUtils.i(TAG, "Login Success")
                result["status"] = 1
                result["message"] = "success"
                // Cleared again by logout.
                UserInfo.getInstance().autoLogin = true
                // The caller's callback is resolved from this load, not from the login itself, so
                // result reaches the caller only once conversations are available.
                ConversationManagerKit.getInstance().loadConversation(object : IUIKitCallBack {

                    override fun onSuccess(data: Any) {
                        callback.onSuccess(result)
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        callback.onError(module, errCode, errMsg)
                    }
                })

                //根据机型离线推送设置token
                prepareThirdPushToken()
                //设置好离线推送之后，开启离线推送
                val settings = TIMOfflinePushSettings()
                // This runs right after prepareThirdPushToken returns. On Huawei the token is
                // still being fetched on another thread at that point, so push may be enabled
                // before that token is set.
                settings.isEnabled = true
                TIMManager.getInstance().setOfflinePushSettings(settings)
            }
        }
        // The listener above re-enters login on error 6208, so the same caller callback may be
        // reused across attempts.
        TUIKit.login(uid, userSig, imLoginListener)
    }

    //获取离线推送的厂商Token，并设置给IMSDK。
    internal fun prepareThirdPushToken() {
        // Without the permission no token is registered at all, not even a cached one.
        if (PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            // Registers the cached token first. That token may be empty; setPushTokenToTIM then
            // tries the Heytap ID or returns.
            setPushTokenToTIM(ThirdPushTokenMgr.getInstance().mThirdPushToken)

            //华为推送在子线程获取token，然后设置给IMSDK。
            if (IMFunc.isBrandHuawei()) {
                // The HMS token request blocks, so it runs on a separate thread. A non-empty token
                // is cached in ThirdPushTokenMgr before it is registered, so later
                // prepareThirdPushToken calls can reuse it.
                object : Thread() {
                    override fun run() {
                        try {
                            val token = HmsInstanceId.getInstance(App.getInstance())
                                .getToken("YOUR_HUAWEI_APP_ID", "HCM")
                            if (!TextUtils.isEmpty(token)) {
                                ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
                                setPushTokenToTIM(token)
                            }
                            LogUtil.d(TAG, "huawei get token success")
                        } catch (e: ApiException) {
                            LogUtil.d(TAG, "huawei get token failed, $e")
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * 按手机厂商设置推送token和appid
     */
    fun setPushTokenToTIM(tToken: String?) {
        // Copied to a var so the Heytap register ID can replace an empty token.
        var token = tToken
        if (PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            try {
                // The Heytap register ID is used only when no token was passed in and Heytap push
                // is supported.
                if (TextUtils.isEmpty(token) && HeytapPushManager.isSupportPush(App.getInstance())) {
                    token = HeytapPushManager.getRegisterID()
                }
                if (TextUtils.isEmpty(token)) {
                    QLog.i(TAG, "setPushTokenToTIM third token is empty")
                    return
                }
                var timOfflinePushToken: TIMOfflinePushToken? = null
                // The first matching branch wins, and each pairs the token with a fixed numeric
                // ID. The Heytap check comes before the Vivo check, so a device where Heytap push
                // is supported takes that branch even if it also reports as Vivo.
                if (IMFunc.isBrandXiaoMi()) {
                    timOfflinePushToken = TIMOfflinePushToken(12408, token)
                } else if (IMFunc.isBrandHuawei()) {
                    timOfflinePushToken = TIMOfflinePushToken(12479, token)
                } else if (IMFunc.isBrandMeizu()) {
                    timOfflinePushToken = TIMOfflinePushToken(0, token)
                } else if (HeytapPushManager.isSupportPush(BaseApplication.getInstance())) {
                    timOfflinePushToken = TIMOfflinePushToken(12532, token)
                } else if (IMFunc.isBrandVivo()) {
                    timOfflinePushToken = TIMOfflinePushToken(12614, token)
                } else {
                    // Devices matching no branch get no offline push token registered.
                    return
                }
                LogUtil.d(
                    TAG,
                    "setOfflinePushToken  " + timOfflinePushToken.token
                )
                // The outcome is only logged; callers are not told whether registration succeeded.
                TIMManager.getInstance().setOfflinePushToken(
                    timOfflinePushToken,
                    object : TIMCallBack {
                        override fun onError(code: Int, desc: String) {
                            Log.d(TAG, "setOfflinePushToken err code = $code")
                        }

                        override fun onSuccess() {
                            Log.d(TAG, "setOfflinePushToken success")
                        }
                    })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the list-update and kicked-out event names store the callback. A later call for the
     * same name replaces the earlier callback, and a null callback clears it. Any other name has
     * no effect.
     */
    fun onImStateChange(type: String?, callback: IMStateCallback?) {
        if (PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            when (type) {
                "TIM.EVENT.MESSAGE_RECEIVED" -> {}
                "TIM.EVENT.CONVERSATION_LIST_UPDATED" -> {
                    imStateManager.updateJsCallback = callback
                }
                "TIM.EVENT.KICKED_OUT" -> {
                    imStateManager.offlineJsCallBack = callback
                }
                "TIM.EVENT.ERROR" -> {}
                else -> {}
            }

        }
    }

    /**
     * Runs synchronously and calls func on the calling thread. A null or empty SDK list still
     * calls func with an empty list, but func is never called without the permission.
     */
    fun getConversationList(func: (ArrayList<ConversationBean>) -> Unit) {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return
        }
        val list = TIMManager.getInstance().getConversationList()
        mConversationList.clear()
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                val conversationBean = convertConversationData(item)
                mConversationList.add(conversationBean)
            }
        }
        func(mConversationList)
    }

    fun topConversationList(): ArrayList<String> {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return ArrayList<String>()
        }

        // Reads the list stored under TOP_LIST in the current user's prefs file, as
        // ConversationInfo items.
        mTopLinkedList = SharedPreferenceUtils.getListData(
            App.getInstance()
                .applicationContext.getSharedPreferences(
                    TIMManager.getInstance().loginUser + SP_NAME,
                    Context.MODE_PRIVATE
                ),
            TOP_LIST, ConversationInfo::class.java
        )

        topArrayList.clear()
        for (item in mTopLinkedList) {
            LogUtils.d(TAG, "topConversationList $item")
            // Uses the same "C2C" prefix that convertConversationData gives conversationID, so the
            // two can be matched; id "abc" becomes "C2Cabc".
            topArrayList.add("C2C${item.id}")
        }

        return topArrayList
    }

    /**
     * Opens the same screen as showFriendList, but shows a toast asking for the phone permission
     * when it is missing.
     */
    fun showChatList() {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            ToastUtils.showShort("请先去系统设置页中打开电话权限")
            return
        }
        val intent = Intent(App.getInstance(), ContactActivity::class.java)
        // The activity is started from the application context rather than an Activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.getInstance().startActivity(intent)
    }

    fun showFriendList() {
        val intent = Intent(App.getInstance(), ContactActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.getInstance().startActivity(intent)
    }

    /**
     * Always opens a C2C chat. conversationId is used as the peer id exactly as given, with no
     * prefix removed.
     */
    fun showChat(conversationId: String, name: String) {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            ToastUtils.showShort("请先去系统设置页中打开电话权限")
            return
        }
        val info = ChatInfo()
        info.type = TIMConversationType.C2C
        info.id = conversationId
        info.chatName = name

        val intent = Intent(App.getInstance(), ChatActivity::class.java)
        // ChatInfo is passed as a Serializable extra under Constants.IM_CHAT_INFO.
        intent.putExtra(Constants.IM_CHAT_INFO, info as Serializable)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.getInstance().startActivity(intent)
    }

    fun deleteConversation(mId: String, func: () -> Unit) {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return
        }
        if (!TextUtils.isEmpty(mId)) {
            // Removes every "C2C" occurrence to get the peer id; "C2Cabc" becomes "abc".
            val groupId = mId.replace("C2C", "")
            ConversationManagerKit.getInstance().deleteConversation(groupId, false)
        }
        // func is called even when mId is empty, but not when the permission is missing. It runs
        // right after the delete call, without waiting for any result.
        func()
    }

    fun logout() {
        LogUtils.d(TAG, "logout")
        // Local login state is cleared before the SDK logout. The logout result is ignored either
        // way.
        UserInfo.getInstance().token = ""
        UserInfo.getInstance().autoLogin = false
        TIMManager.getInstance().logout(object : TIMCallBack {
            override fun onError(code: Int, desc: String) {
            }

            override fun onSuccess() {
            }

        })
    }

    /**
     * Marks each conversation read up to its last message. func runs once per conversation that
     * succeeds, so with three conversations it may run three times. It never runs if the list is
     * empty or every call fails.
     */
    fun resetBadge(func: () -> Unit) {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return
        }
        val list = TIMManager.getInstance().getConversationList()
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                item.setReadMessage(item.lastMsg, object : TIMCallBack {

                    override fun onSuccess() {
                        func()
                    }

                    override fun onError(code: Int, desc: String) {

                    }

                })
            }
        }
    }

    private fun convertConversationData(conversation: TIMConversation): ConversationBean {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return Gson().fromJson("", ConversationBean::class.java)
        }
        val conversationJson = JSONObject()
        val lastMsgJson = JSONObject()
        val payloadJson = JSONObject()
        val profileJson = JSONObject()
        // Every conversationID gets the "C2C" prefix, whatever the conversation type; peer "abc"
        // gives "C2Cabc".
        conversationJson["conversationID"] = String.format("C2C%1\$s", conversation.peer)
        conversationJson["unreadCount"] = conversation.unreadMessageNum
        conversationJson["type"] =
            if (conversation.type == TIMConversationType.C2C) "C2C" else "GROUP"
        if (conversation.lastMsg != null) {
            lastMsgJson["lastTime"] = conversation.lastMsg.timestamp()
            lastMsgJson["lastSequence"] = conversation.lastMsg.seq
            lastMsgJson["fromAccount"] = conversation.lastMsg.sender
            // The conversion can give several MessageInfo items. The last one supplies the preview
            // text, the type and the payload text.
            val messageInfoList = MessageInfoUtil.TIMMessage2MessageInfo(
                conversation.lastMsg,
                conversation.type == TIMConversationType.Group
            )
            if (messageInfoList != null && messageInfoList.size > 0) {
                lastMsgJson["messageForShow"] =
                    generatorPayLoad(messageInfoList[messageInfoList.size - 1])
            
                lastMsgJson["type"] = generatorMessageType(messageInfoList[messageInfoList.size - 1])

                payloadJson["text"] = generatorPayLoad(messageInfoList[messageInfoList.size - 1])
                lastMsgJson["payload"] = payloadJson
            }
            
            // Set whenever a last message exists, even when no MessageInfo was produced.
            lastMsgJson["isRevoked"] = conversation.lastMsg.status() == TIMMessageStatus.HasRevoked
            conversationJson["lastMessage"] = lastMsgJson
        }
        profileJson["userID"] = conversation.peer
        // Starts empty so nick falls back to "" when no profile is returned.
        var nickName: String? = ""
        TIMFriendshipManager.getInstance().queryUserProfile(conversation.peer).apply {
            if (this != null) {
                nickName = this.nickName
                profileJson["avatar"] = this.faceUrl
            }
        }
        // A non-empty friend remark takes priority over the profile nickname. With remark "Bob"
        // and nickname "Robert" the nick is "Bob"; with no friend or an empty remark it is
        // "Robert", or "" if there is no profile.
        TIMFriendshipManager.getInstance().queryFriend(conversation.peer).apply {
            if (this != null && !TextUtils.isEmpty(this.remark)) {
                profileJson["nick"] = this.remark
            } else {
                profileJson["nick"] = nickName
            }
        }
        conversationJson["userProfile"] = profileJson
        LogUtils.d(TAG, conversationJson.toJSONString())
        // The JSON is built with fastjson and then parsed by Gson, so its keys must match
        // ConversationBean's fields for values to carry over.
        return Gson().fromJson(conversationJson.toJSONString(), ConversationBean::class.java)
    }
    
    /**
     * 生成payLoad内容
     */
    private fun generatorPayLoad(info: MessageInfo?): String {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return ""
        }
        // Gives the text form of the message's extra, or "" when the message or its extra is null.
        return if (info == null || info.extra == null) "" else info.extra.toString()
    }
    
    /**
     * 生成MessageType
     */
    private fun generatorMessageType(info: MessageInfo?): String {
        if (!PermissionX.isGranted(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            return ""
        }
        if (info == null) return ""
        // Known types map to V2TIM element names. Case 275 returns a display notice that differs
        // for one's own and the peer's message rather than a type name, and any other type gives
        // "".
        return when (info.msgType) {
            MessageInfo.MSG_TYPE_TEXT -> "V2TIMTextElem"
            MessageInfo.MSG_TYPE_IMAGE -> "V2TIMImageElem"
            MessageInfo.MSG_TYPE_AUDIO -> "V2TIMSoundElem"
            MessageInfo.MSG_TYPE_VIDEO -> "V2TIMVideoElem"
            MessageInfo.MSG_TYPE_FILE -> "V2TIMFileElem"
            // 撤回的消息
            275 -> if (info.isSelf) "你撤回了一条消息" else "对方撤回了一条消息"
            else -> ""
        }
    }
}
