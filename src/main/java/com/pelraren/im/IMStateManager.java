/*
 * Forwards IM SDK login-state and conversation events to JavaScript through Weex callbacks.
 * Construction registers the instance with TUIKit. Both callbacks are null until their setters are
 * called, and any event that arrives before then is dropped. A conversation refresh rebuilds a
 * list of JSON summaries from the SDK's full conversation list and sends it to the update
 * callback. Forced-offline and expired-signature events send a numeric code to the offline
 * callback. The other listener events do nothing.
 */
package com.pelraren.im;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.pelraren.matisse.cameralibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class IMStateManager extends IMEventListener {

    String TAG = "IMModule";

    /**
     * Holds the summaries from the latest refresh; it is cleared and refilled on every refresh
     * rather than replaced.
     */
    private ArrayList<JSONObject> conversationList = new ArrayList<>();

    private JSCallback offlineJsCallBack = null;
    private JSCallback updateJsCallback = null;

    /**
     * Registering here means events can reach this object before any JavaScript callback is set;
     * those events are not queued.
     */
    public IMStateManager() {
        TUIKit.addIMEventListener(this);
    }

    public void setOfflineJsCallBack(JSCallback offlineJsCallBack) {
        this.offlineJsCallBack = offlineJsCallBack;
    }

    public void setUpdateJsCallback(JSCallback updateJsCallback) {
        this.updateJsCallback = updateJsCallback;
    }

    /**
     * Code 0 marks a forced logout. invokeAndKeepAlive keeps the callback usable for later events.
     */
    @Override
    public void onForceOffline() {
        if (offlineJsCallBack != null) {
            JSONObject parameter = new JSONObject();
            parameter.put("code", 0);
            offlineJsCallBack.invokeAndKeepAlive(parameter);
        }
    }

    /**
     * Code 2 marks an expired user signature; it is sent to the same callback as forced logout.
     */
    @Override
    public void onUserSigExpired() {
        if (offlineJsCallBack != null) {
            JSONObject parameter = new JSONObject();
            parameter.put("code", 2);
            offlineJsCallBack.invokeAndKeepAlive(parameter);
        }
    }

    @Override
    public void onWifiNeedAuth(String name) {

    }

    /**
     * The passed-in list is ignored; the full list is fetched from TIMManager so the result always
     * covers every conversation. Clearing first keeps entries from earlier refreshes out. The list
     * is rebuilt even when no update callback is set.
     */
    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        conversationList.clear();
        for (TIMConversation c : list) {
            JSONObject object = convertConversationData(c);
            conversationList.add(object);
        }
        JSONObject parameter = new JSONObject();
        parameter.put("data", conversationList);
        if (updateJsCallback != null) {
            updateJsCallback.invokeAndKeepAlive(parameter);
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int code, String desc) {
    }

    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
    }

    /**
     * Builds one conversation summary with the keys conversationID, unreadCount, type, lastMessage
     * and userProfile. lastMessage is added only when the conversation has a last message.
     */
    private JSONObject convertConversationData(TIMConversation c) {
        JSONObject params = new JSONObject();
        JSONObject lastMessage = new JSONObject();
        JSONObject payload = new JSONObject();
        JSONObject userProfile = new JSONObject();

        // The id is prefixed with the conversation type, e.g. peer "abc" gives "C2Cabc" or
        // "GROUPabc".
        params.put("conversationID", String.format(c.getType() == TIMConversationType.C2C ? "C2C%1$s" : "GROUP%1$s", c.getPeer()));
        params.put("unreadCount", c.getUnreadMessageNum());
        params.put("type", c.getType() == TIMConversationType.C2C ? "C2C" : "GROUP");
        // With no last message, the summary has no lastMessage key at all, not an empty object.
        if (c.getLastMsg() != null) {
            lastMessage.put("lastTime", c.getLastMsg().timestamp());
            lastMessage.put("lastSequence", c.getLastMsg().getSeq());
            lastMessage.put("fromAccount", c.getLastMsg().getSender());
            // 取转换结果的最后一条作为展示内容
            List<MessageInfo> msgInfo = MessageInfoUtil.TIMMessage2MessageInfo(c.getLastMsg(), c.getType() == TIMConversationType.Group);
            // If conversion gives null or an empty list, lastMessage keeps only time, sequence,
            // sender and isRevoked, with no display text, type or payload.
            if (msgInfo != null && msgInfo.size() > 0) {
                lastMessage.put("messageForShow", generatorPayLoad(msgInfo.get(msgInfo.size() - 1)));
                lastMessage.put("type", generatorMessageType(msgInfo.get(msgInfo.size() - 1)));
                payload.put("text", generatorPayLoad(msgInfo.get(msgInfo.size() - 1)));
                lastMessage.put("payload", payload);
            }

            // This is true only for the HasRevoked status; every other status gives false.
            lastMessage.put("isRevoked", c.getLastMsg().status() == TIMMessageStatus.HasRevoked);
            params.put("lastMessage", lastMessage);
        }

        userProfile.put("userID", c.getPeer());
        // The avatar is set only when a profile is found locally. Otherwise the nickname falls
        // back to the empty string.
        TIMUserProfile pf = TIMFriendshipManager.getInstance().queryUserProfile(c.getPeer());
        String nk = "";
        if (pf != null) {
            nk = pf.getNickName();
            userProfile.put("avatar", pf.getFaceUrl());
        }

        TIMFriend fd = TIMFriendshipManager.getInstance().queryFriend(c.getPeer());
        // A friend's non-empty remark wins over the profile nickname. For example, remark "Bo"
        // with nickname "Robert" gives "Bo"; no friend, or an empty remark, gives "Robert".
        userProfile.put("nick", (fd == null || (TextUtils.isEmpty(fd.getRemark()))) ? nk : fd.getRemark());
        params.put("userProfile", userProfile);
        LogUtil.d(TAG, params.toJSONString());
        return params;
    }

    /**
     * The preview text is the message's extra rendered with toString; a null message or null extra
     * gives "".
     */
    private String generatorPayLoad(MessageInfo message) {
        if (message == null || message.getExtra() == null) return "";
        return message.getExtra().toString();
    }

    /**
     * Maps text, file, audio, image and video messages to V2TIM element names; any other kind, or
     * a null message, gives "".
     */
    private String generatorMessageType(MessageInfo message) {
        String type = "";
        if (message == null) return type;
        switch (message.getMsgType()) {
            case MessageInfo.MSG_TYPE_TEXT:
                type = "V2TIMTextElem";
                break;
            case MessageInfo.MSG_TYPE_FILE:
                type = "V2TIMFileElem";
                break;
            case MessageInfo.MSG_TYPE_AUDIO:
                type = "V2TIMSoundElem";
                break;
            case MessageInfo.MSG_TYPE_IMAGE:
                type = "V2TIMImageElem";
                break;
            case MessageInfo.MSG_TYPE_VIDEO:
                type = "V2TIMVideoElem";
                break;
            default:
                break;
        }
        return type;
    }

}
