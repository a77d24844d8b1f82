// Stand-in for JPush's JPushMessageReceiver (JPush SDK, not served here): the broadcast form of the
// SDK's callbacks. With no push server, a delivery is a broadcast to the app's subclass with the same
// actions and extras as the JPushMessageService stand-in, dispatched to the callbacks as the SDK does.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (JPushMessageService.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(JPushMessageService.EXTRA_MSG_ID);
            m.title = intent.getStringExtra(JPushMessageService.EXTRA_TITLE);
            m.message = intent.getStringExtra(JPushMessageService.EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(JPushMessageService.EXTRA_EXTRA);
            onMessage(context, m);
        } else if (JPushMessageService.ACTION_NOTIFICATION_ARRIVED.equals(action) || JPushMessageService.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage m = new NotificationMessage();
            m.msgId = intent.getStringExtra(JPushMessageService.EXTRA_MSG_ID);
            m.notificationTitle = intent.getStringExtra(JPushMessageService.EXTRA_TITLE);
            m.notificationContent = intent.getStringExtra(JPushMessageService.EXTRA_ALERT);
            m.notificationExtras = intent.getStringExtra(JPushMessageService.EXTRA_EXTRA);
            if (JPushMessageService.ACTION_NOTIFICATION_OPENED.equals(action)) onNotifyMessageOpened(context, m);
            else onNotifyMessageArrived(context, m);
        }
    }

    public void onMessage(Context context, CustomMessage message) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
    public void onMultiActionClicked(Context context, Intent intent) {}
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}
    public void onRegister(Context context, String registrationId) {}
    public void onConnected(Context context, boolean isConnected) {}
    public void onCommandResult(Context context, CmdMessage message) {}
    public void onTagOperatorResult(Context context, JPushMessage message) {}
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}
    public void onAliasOperatorResult(Context context, JPushMessage message) {}
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {}
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}
}
