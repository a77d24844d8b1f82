/*
 * Fills a single TextView from the IM SDK's conversation list. The view is set as content right
 * away, and the callback writes the text whenever it runs.
 */
package com.pelraren.im.ui

import android.os.Bundle
import android.widget.TextView
import com.pelraren.im.IMBaseActivity
import com.pelraren.im.IMSDKManager

/**
 * The chat list page: the conversations' names, one a line.
 */
class ContactActivity : IMBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        // Each line falls back from the profile nick to the conversation ID, then to empty text.
        IMSDKManager.getConversationList { list ->
            text.text = list.joinToString("\n") { it.userProfile?.nick ?: it.conversationID ?: "" }
        }
        setContentView(text)
    }
}
