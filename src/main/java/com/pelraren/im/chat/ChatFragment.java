/*
 * Shows one chat in TUIKit's ChatLayout. The chat is read from the fragment arguments in onResume.
 * If it is missing, no view setup happens. Otherwise initView wires the title bar, message
 * long-press and avatar taps, and a send listener that records an analytics event, and
 * ChatLayoutHelper then customises the layout. onPause stops audio playback, and onDestroy exits
 * the chat only if the layout was found.
 */
package com.pelraren.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.pelraren.app.BombApplication;
import com.pelraren.app.Constants;
import com.pelraren.im.contact.FriendProfileActivity;
import com.pelraren.im.helper.ChatLayoutHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseFragment {

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private View mBaseView;
    private BombApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }


    /**
     * Needs mBaseView inflated and mChatInfo non-null. It runs on every resume, so the layout is
     * set up again and its listeners are replaced each time.
     */
    private void initView() {
        application = (BombApplication) BombApplication.getInstance();
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        TitleBarLayout titleBar = mChatLayout.getTitleBar();
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //单聊时设置标题栏右侧点击事件，打开好友资料页
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(application, FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    application.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        /**
         * 获取MessageLayout，该模块主要是展示消息列表
         */
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        /**
         * 设置消息列表点击事件
         */
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A null message opens nothing. Otherwise the profile page gets a ChatInfo
                // carrying only the sender's id.
                if (messageInfo == null) {
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(messageInfo.getFromUser());
                Intent intent = new Intent(application, FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", chatInfo);
                application.startActivity(intent);
            }
        });

        mChatLayout.setOnSendMessageListener(new AbsChatLayout.OnSendMessageListener() {
            @Override
            public void sendMessage(MessageInfo messageInfo) {
                // Records an "AppIMMessageSent" analytics event for each sent message, giving
                // receiver type, receiver id and sender id.
                JSONObject jsonObject = new JSONObject();
                String expired_id = application.getExpireID();
                String receiver_type;
                // Every "C2C" substring is removed from the chat id, so "C2Cabc" becomes "abc".
                String receiver_user_id = mChatInfo.getId().replace("C2C", "");
                // The receiver counts as a product specialist only when the stripped id equals the
                // application's expire ID; any other id is reported as a plain user.
                if (receiver_user_id.equals(expired_id)) {
                    receiver_type = "product_specialist";
                } else {
                    receiver_type = "user";
                }
                try {
                    jsonObject.put("receiver_type", receiver_type);
                    jsonObject.put("receiver_user_id", receiver_user_id);
                    jsonObject.put("sender_user_id", messageInfo.getFromUser());
                    SensorsDataAPI.sharedInstance().track("AppIMMessageSent", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat is re-read on every resume, so the latest arguments are always used.
        mChatInfo = (ChatInfo) getArguments().getSerializable(Constants.IM_CHAT_INFO);
        if (mChatInfo == null) {
            return;
        }
        initView();
        // 自定义聊天布局
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止语音播放
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout stays null if onResume never found a chat, so exitChat is skipped in that
        // case.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

}
