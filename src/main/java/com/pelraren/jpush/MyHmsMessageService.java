/*
 * Huawei HMS push callbacks that hand each event to the inherited JPush plugin code and, for most
 * events, also to a second plugin instance held in a field. A new token is also stored in the
 * ThirdPushTokenMgr singleton so other code can read it. The log calls go through LogUtil.d, whose
 * body is empty, so they print nothing.
 */
package com.pelraren.jpush;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.RemoteMessage;

public class MyHmsMessageService extends PluginHuaweiPlatformsService {

    private static final String TAG = "MyHmsMessageService";

    /**
     * This separate instance gets received, sent, send-error, new-token and deleted-message
     * events, but not token errors or delivery reports.
     */
    final PluginHuaweiPlatformsService service = new PluginHuaweiPlatformsService();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The superclass handles the event first, then the field instance gets the same message.
        super.onMessageReceived(remoteMessage);
        service.onMessageReceived(remoteMessage);
        LogUtil.d(TAG,  "onMessageReceived message=" + remoteMessage);
    }

    @Override
    public void onMessageSent(String msgID) {
        super.onMessageSent(msgID);
        service.onMessageSent(msgID);
        LogUtil.d(TAG,  "onMessageSent msgId=" + msgID);
    }

    @Override
    public void onSendError(String msgID, Exception exception) {
        super.onSendError(msgID, exception);
        service.onSendError(msgID, exception);
        LogUtil.d(TAG,  "onSendError msgId=" + msgID);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.d(TAG,  "onNewToken token=" + token);
        //第三方维护token
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        service.onNewToken(token);
    }

    @Override
    public void onTokenError(Exception exception) {
        super.onTokenError(exception);
        LogUtil.d(TAG,  "onTokenError exception=" + exception);
    }

    @Override
    public void onMessageDelivered(String msgID, Exception exception) {
        super.onMessageDelivered(msgID, exception);
        LogUtil.d(TAG,  "onMessageDelivered msgId=" + msgID);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        service.onDeletedMessages();
    }
}
