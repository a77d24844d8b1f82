/*
 * Keeps app-wide login state for the QMLineSDK chat service and drives registration with retries.
 * startRegisterQimo starts a chat and subscribes to login success and error events. A success
 * marks the session registered and clears the failure count. Each error schedules another attempt
 * on the main-thread handler 500 ms later, until the fifth consecutive failure resets the count
 * and the flag. logoutQimo cancels pending retries, closes the chat, logs out and clears the
 * cached message fields. initQimoConfig reloads the IM config and copies its server avatar and
 * nickname over the defaults.
 */
package com.pelraren.qmline

import android.os.Handler
import android.os.Looper

import com.pelraren.api.model.config.ImConfigBean
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.utils.KLog

object QMCallbackManager {
    private const val TAG = "QMCallbackManager"

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to true only by a login success. While it is true, startRegisterQimo returns early, so
     * repeated calls don't start another chat.
     */
    private var isRegisted = false
    private var isSession = false
    private var unreadCount = 0
    private var qmUnreadCount = 0
    private var avatar: String = "https://files.example/super-app/33df32c62616f7ebe58d6ebef1d32894"
    private var nick: String = "服务顾问"
    private var lastTime = ""
    private var messageForShow = "暂无消息"
    private var newMsg: String? = null
    private var qimoConfig: ImConfigBean? = AppConfigManager.mData.imConfig
    private var openQimo = true
    private var errorMsg: String = ""
    private var qimoServiceState = 1
    private var START_CHAT_FAIL_COUNT = 0

    fun initQimoConfig() {
        qimoConfig = AppConfigManager.mData.imConfig
        setServerAvatar()
    }

    private fun setServerAvatar() {
        qimoConfig?.serverAvatar?.file?.url?.run {
            avatar = this
        }
        qimoConfig?.serverNick?.run {
            nick = this
        }
    }


    private fun clearAllQimoInfo() {
        unreadCount = 0
        lastTime = ""
        messageForShow = "暂无消息"
        newMsg = null
    }

    fun logoutQimo() {
        KLog.d(TAG, "logoutQimo invoke")

        handler.removeCallbacksAndMessages(null)

        QMLineSDK.getInstance().closeChat()
        QMLineSDK.getInstance().logout()

        isRegisted = false
        isSession = false
        clearAllQimoInfo()
    }

    fun closeChat() {
        QMLineSDK.getInstance().closeChat()
    }

    fun startRegisterQimo(username: String?, uid: String?) {
        if (isRegisted) {
            return
        }
        // At least one of username or uid must be non-empty for a chat to start.
        if ((username.isNullOrEmpty() && uid.isNullOrEmpty())) {
            return
        }

        QMLineSDK.getInstance().startChat(username, uid)
        QMLineSDK.getInstance().on(QMConstants.LOGIN_SUCCEED, JSCallback {
            onQimoLoginSucceed()
        })
        QMLineSDK.getInstance().on(QMConstants.LOGIN_ERROR, JSCallback {
            onQimoLoginError(username, uid)
        })
    }

    internal fun onQimoLoginSucceed() {
        isRegisted = true
        START_CHAT_FAIL_COUNT = 0
    }

    fun onQimoLoginError(username: String?, uid: String?) {
        KLog.d(TAG, "onQimoLoginError")
        // retry registration a limited number of times before giving up
        if (++START_CHAT_FAIL_COUNT < 5) {
            // Worked example: failures 1 to 4 each post a retry 500 ms later, and failure 5 takes
            // the else branch.
            handler.postDelayed({ startRegisterQimo(username, uid) }, 500)
        } else {

            // Drops any queued retry and zeroes the counter, so a later startRegisterQimo call
            // gets five fresh tries.
            handler.removeCallbacksAndMessages(null)
            START_CHAT_FAIL_COUNT = 0

            isRegisted = false
        }
    }

}
