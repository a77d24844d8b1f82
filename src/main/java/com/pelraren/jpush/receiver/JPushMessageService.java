/*
 * Receives JPush SDK callbacks for messages, notifications, registration, connection state and
 * tag/alias results, and mostly just logs them. Opening a notification launches a fixed entry
 * activity in the host app and records an open event in Sensors Analytics. Arrival of a
 * notification records a received event with the same title and message ID properties. Each
 * connection callback reports push status, binds the JPush registration ID to the analytics
 * profile when one exists, and creates the notification channel group and channel on Android 8.0
 * and later. Tag, alias and mobile-number results go to the shared TagAliasOperatorHelper before
 * the superclass handles them.
 */
package com.pelraren.jpush.receiver;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.pelraren.frame.base.application.App;
import com.pelraren.jpush.LogUtil;
import com.pelraren.jpush.TagAliasOperatorHelper;
import com.pelraren.jpush.track.TrackManagerJPush;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushMessageService extends cn.jpush.android.service.JPushMessageService {

    /**
     * Shared log tag for every callback in this service.
     */
    private static final String TAG = "jiguangReceiver";

    @Override
    public void onMessage(Context context, CustomMessage message) {
        // Custom (pass-through) messages are only logged; nothing is shown or tracked for them.
        LogUtil.d(TAG, "[onMessage] " + message);

    }

    /**
     * 通知点击回调
     *
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.d(TAG, "[onNotifyMessageOpened] " + message);
        try {
            Intent intent = new Intent();
            // The target is named by a string, so the activity is looked up at launch time in the
            // package given by the app's application ID. A renamed class would only show up as a
            // launch failure, which the catch below logs.
            intent.setClassName(App.Companion.getApplicationId(), "com.pelraren.superapp.app.MyPandoraEntryActivity");
            // NEW_TASK is needed because a service context is not an activity; CLEAR_TOP closes
            // any activities above an existing entry activity instance so that instance comes to
            // the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Extras are attached only when present, so the entry activity must cope with a
            // missing notificationExtra.
            if (null != message.notificationExtras) {
                intent.putExtra("notificationExtra", message.notificationExtras);
            }
            context.startActivity(intent);
            // Tracking runs after startActivity, so an exception while launching also skips the
            // open event; any error in this block is caught and logged.
            JSONObject properties = new JSONObject();
            // If the title or msgId is null, JSONObject.put removes that key, so the event is
            // still sent without it.
            properties.put("msg_title", message.notificationTitle);
            properties.put("msg_id", message.msgId);
            SensorsDataAPI.sharedInstance().track("AppOpenNotification", properties);
        } catch (Throwable e) {
            Log.e(TAG, "[onNotifyMessageOpened] failed to open or track notification", e);
        }
    }

    /**
     * 通知Action回调
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.d(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // getString returns null when the key is absent, and the check below turns that into an
        // early return.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each branch only logs; any value other than these three falls into the undefined branch.
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtil.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * 通知消息接收回调
     *
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.d(TAG, "[onNotifyMessageArrived] " + message);
        try {
            // Uses the same two properties as the open event in onNotifyMessageOpened.
            JSONObject properties = new JSONObject();
            properties.put("msg_title", message.notificationTitle);
            properties.put("msg_id", message.msgId);
            SensorsDataAPI.sharedInstance().track("AppReceivedNotification", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知删除回调
     *
     * @param context 上下文
     * @param message 消息
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtil.d(TAG, "[onNotifyMessageDismiss] " + message);
    }

    /**
     * 注册成功回调
     *
     * @param context        上下文
     * @param registrationId 注册id
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtil.d(TAG, "[onRegister] " + registrationId);
    }


    /**
     * Push状态接收
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        // Runs on every connection state change, whether true or false, so the status report,
        // profile update and channel setup below repeat each time.
        LogUtil.d(TAG, "[onConnected] " + isConnected);
        // push 是否集存活或者通了
        TrackManagerJPush.INSTANCE.appPushStatus(context);

        // When the SDK has no ID yet (null or empty), TextUtils.isEmpty skips the profile update.
        String jgId = JPushInterface.getRegistrationID(context.getApplicationContext());
        if (!TextUtils.isEmpty(jgId)) {
            SensorsDataAPI.sharedInstance().profilePushId("jgId", jgId);
        }
        // 初始化通知栏渠道
        initChannel(context);

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.d(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper is notified before the superclass; the check, alias and mobile-number results
        // below use the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 通知开关状态回调
     *
     * @param context    上下文
     * @param isOn       true 开启，false 关闭
     * @param sourceType 来源类型
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int sourceType) {
        super.onNotificationSettingsCheck(context, isOn, sourceType);
        LogUtil.d(TAG, "[onNotificationSettingsCheck] " + "isOn:" + isOn + ",source:" + sourceType);
        // Stores the system notification switch state in TrackManagerJPush after the superclass
        // has handled the check.
        TrackManagerJPush.INSTANCE.setOpenpush(isOn);
    }


    /**
     * Registers one channel group and one interactive channel with the system. Below API 26
     * notification channels do not exist, so nothing happens.
     */
    private void initChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getApplicationContext().
                    getSystemService(NOTIFICATION_SERVICE);
            // The group is created before the channel that names it, because the system rejects a
            // channel whose group does not exist.
            if (null != manager) {
                // 群组划分
                manager.createNotificationChannelGroup(new NotificationChannelGroup("communityNotify", "社区消息通知"));

                // 互动
                NotificationChannel interactive = new NotificationChannel("interactiveChannelID", "互动消息通知", NotificationManager.IMPORTANCE_DEFAULT);
                interactive.setGroup("communityNotify");
                interactive.enableLights(true);
                interactive.enableVibration(true);
                // Re-creating an existing channel ID does not add a duplicate, so running this on
                // every connect still leaves a single channel.
                manager.createNotificationChannel(interactive);
            }

        }
    }
}
