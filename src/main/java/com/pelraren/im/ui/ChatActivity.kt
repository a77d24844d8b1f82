/*
 * Shows a chat from the ChatInfo extra under Constants.IM_CHAT_INFO. A missing or mistyped extra
 * finishes the page at once; otherwise the chat name is both its title and its only content.
 */
package com.pelraren.im.ui

import android.os.Bundle
import android.widget.TextView
import com.pelraren.app.Constants
import com.pelraren.im.IMBaseActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatActivity : IMBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatInfo = intent.getSerializableExtra(Constants.IM_CHAT_INFO) as? ChatInfo
        if (chatInfo == null) {
            finish()
            return
        }
        title = chatInfo.chatName
        setContentView(TextView(this).apply { text = chatInfo.chatName })
    }
}
