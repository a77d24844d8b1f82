// Stand-in for Tencent's IM SDK (the served one runs only on Android's native libraries): it keeps
// whether the app reports itself in the foreground, the signed-in user, and the conversations and
// their messages in memory; there is no IM server here, so a letter sent stays in its conversation
// and a letter from another user comes in through receive().
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private boolean foreground = true;
    private String loginUser = "";
    private long seq;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void doForeground(TIMCallBack callBack) {
        foreground = true;
        callBack.onSuccess();
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        foreground = false;
        callBack.onSuccess();
    }

    /** Signs in; the conversations kept are those of the user signed in. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "invalid identifier or userSig");
            return;
        }
        if (!identifier.equals(loginUser)) conversations.clear();
        loginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        conversations.clear();
        callBack.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        offlinePushToken = token;
        callBack.onSuccess();
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    /** The conversations, the latest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>(conversations.values());
        list.sort((a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        return list;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation c = conversations.get(peer);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(peer, c);
        }
        return c;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(peer) != null;
    }

    /** What the IM server would deliver: a letter from another user to the one signed in. */
    public void receive(String sender, String nickName, TIMMessage message) {
        TIMFriendshipManager.getInstance().putProfile(sender, nickName);
        message.sender = sender;
        message.self = false;
        getConversation(TIMConversationType.C2C, sender).add(message);
        notifyListeners(message);
    }

    void sent(TIMMessage message) {
        message.sender = loginUser;
        message.self = true;
        notifyListeners(message);
    }

    long nextSeq() {
        return ++seq;
    }

    private void notifyListeners(TIMMessage message) {
        List<TIMMessage> msgs = new ArrayList<>();
        msgs.add(message);
        for (TIMMessageListener l : new ArrayList<>(messageListeners)) l.onNewMessages(msgs);
    }
}
