/*
 * Receives callbacks from the OPPO (HeyTap) push SDK. A successful registration forwards the
 * register ID to the ThirdPushTokenMgr singleton. Unregister, push-time and status results are
 * only logged. createNotificationChannel separately registers the super_im channel for chat pushes
 * and is not called from any of these callbacks.
 */
package com.pelraren.zhushou.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.jpush.ThirdPushTokenMgr;

public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPOPushImpl";

    @Override
    public void onRegister(int responseCode, String registerId) {
        LogUtil.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerId);
        // The registerId is passed on only when the response code reports success (0).
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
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
        // The status value is logged raw, and no branch acts on it.
        LogUtil.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        LogUtil.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    /**
     * 创建通知渠道
     */
    public void createNotificationChannel(Context context) {
        // 在API>=26时，new NotificationChannel才生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "聊天消息推送"; // 渠道名
            String description = "聊天消息、好友请求、系统消息、评论互动"; // 渠道描述
            // IMPORTANCE_DEFAULT lets notifications in this channel make sound but not pop up as
            // heads-up notifications.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = null;
            // super_im is the channel ID a notification must name to appear in this channel.
            // Calling this again with the same ID reuses the existing channel.
            channel = new NotificationChannel("super_im", name, importance);
            channel.setDescription(description);
            // getSystemService(Class) exists from API 23, so it is always available inside the API
            // 26 guard.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
