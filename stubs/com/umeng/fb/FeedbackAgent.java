package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

/**
 * Stand-in for Umeng's feedback SDK (not served by a registry): keeps the user's contact data and
 * one conversation.
 */
public class FeedbackAgent {
    private static final Conversation conversation = new Conversation();
    private UserInfo userInfo;

    public FeedbackAgent(Context context) {
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Conversation getDefaultConversation() {
        return conversation;
    }
}
