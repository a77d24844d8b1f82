/*
 * Receives OPPO push SDK result callbacks and logs each one with its response code. A successfully
 * issued register ID is passed to ThirdPushTokenMgr as the third-party push token. A separate
 * helper creates a chat-message notification channel on Android 8.0 and later.
 */
package com.pelraren.jpush.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelraren.jpush.LogUtil;
import com.pelraren.jpush.ThirdPushTokenMgr;

public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPOPushImpl";

    @Override
    public void onRegister(int responseCode, String registerID) {
        LogUtil.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        // The register ID is stored only when the response code reports success (0).
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        LogUtil.i(TAG, "onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        LogUtil.i(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        LogUtil.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        LogUtil.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onError(int responseCode, String message) {

    }

    /**
     * Builds a channel with ID super_im and default importance. Below API 26 it does nothing,
     * because channels do not exist there.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "super_im";
            String channelName = "聊天消息推送";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("聊天消息、好友请求、系统消息、评论互动");
            // getSystemService(Class) needs API 23, which the API 26 guard above already covers.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
