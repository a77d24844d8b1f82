/*
 * Handles JPush callbacks. Arrivals and opens of a notification are reported to Sensors Data as
 * AppReceivedNotification and AppOpenNotification, and an opened notification also launches
 * MyPandoraEntryActivity with its extras. On every connection the registration ID is recorded as
 * the push ID and stored on the application object, and then the Android O notification group and
 * channel are created. Tag, alias, check-tag and mobile-number results go to the
 * TagAliasOperatorHelper singleton before the superclass handler runs. Most other callbacks only
 * log.
 */
package com.pelraren.zhushou.receiver;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.pelraren.app.BombApplication;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.superapp.app.MyPandoraEntryActivity;
import com.pelraren.jpush.TagAliasOperatorHelper;

import io.dcloud.common.util.ReflectUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushMessageReceiver extends cn.jpush.android.service.JPushMessageReceiver {
    private static final String TAG = "jiguangReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.d(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.d(TAG, "[onNotifyMessageOpened] " + message);
        try {
            // Every open goes to MyPandoraEntryActivity. NEW_TASK is needed because a receiver's
            // context is not an activity. CLEAR_TOP removes any activities above an existing
            // instance, so that instance is reused.
            Intent mainIntent = new Intent(context, MyPandoraEntryActivity.class);
            Bundle bundle = new Bundle();    //创建Bundle对象
            // The extras string is added only when present, so a push without extras gives the
            // activity no notificationExtra key rather than a null value.
            if (message.notificationExtras != null) {
                bundle.putString("notificationExtra", message.notificationExtras);
            }
            mainIntent.putExtras(bundle);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
            // Tracking runs after startActivity, so a failure here still lets the activity open.
            // Any error in this block is caught and logged.
            JSONObject eventPosition = new JSONObject();
            eventPosition.put("msg_title", message.notificationTitle);
            eventPosition.put("msg_id", message.msgId);
            // The open event carries the same two fields as the arrival event, so the two can be
            // joined on msg_id.
            SensorsDataAPI.sharedInstance().track("AppOpenNotification", eventPosition);
        } catch (Throwable e) {
            Log.e(TAG, "[onNotifyMessageOpened] failed to open or track notification", e);
        }
    }

    /**
     * 用来标识用户点击状态的接口
     * @param context
     * @param intent
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.d(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the tapped button's extra under the JPush action key. Any value other than the
        // three fixed keys falls to the last branch, which only logs.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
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

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.d(TAG, "[onNotifyMessageArrived] " + message);
        // Records AppReceivedNotification with the title and msgId. Only a JSONException from
        // building the properties is caught here.
        try {
            JSONObject eventPosition = new JSONObject();
            eventPosition.put("msg_title", message.notificationTitle);
            eventPosition.put("msg_id", message.msgId);
            SensorsDataAPI.sharedInstance().track("AppReceivedNotification", eventPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtil.d(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtil.d(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtil.d(TAG, "[onConnected] " + b);
        //连接了激光推送，在这里调用获取channelID 的方法。
        String JGChannelID = JPushInterface.getRegistrationID(ReflectUtils.getApplicationContext());
        if(!TextUtils.isEmpty(JGChannelID)){
            // Stores the ID under the jgId key in the Sensors Data user profile.
            SensorsDataAPI.sharedInstance().profilePushId("jgId",JGChannelID);
            ((BombApplication) BombApplication.getInstance()).setjPushRegistrationId(JGChannelID);
        }
        // Runs on every connection, including when b is false. Android keeps an existing channel
        // ID, so repeat calls add no duplicates.
        this.initChannel();
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.d(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The shared helper handles the result before the JPush base implementation does. The
        // check-tag, alias and mobile-number callbacks below keep the same order.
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

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        LogUtil.d(TAG, "[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    private void processCustomMessage(Context context, CustomMessage message) {
        // 自定义消息不会展示在通知栏，完全要开发者写代码去处理
    }
    /**
     * android O 适配 Channel动作
     */
    private void initChannel(){
        // Channels and channel groups exist only from API 26 (Android O). Older releases return
        // before touching those classes, which are absent there.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return;
        }
        String communityGroup = "communityNotify";
        String interactiveChannelID = "interactiveChannelID";
        NotificationManager notificationManager = (NotificationManager) ReflectUtils.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager != null){
            // The group ID communityNotify must match the setGroup call below. The group is
            // created before the channel so it already exists when the channel joins it.
            NotificationChannelGroup communityChannelGroup = new NotificationChannelGroup(communityGroup,"社区消息通知");
            notificationManager.createNotificationChannelGroup(communityChannelGroup);
            // Default importance, with lights and vibration on. These settings take effect only
            // when the channel is first created, because Android lets the user change them
            // afterwards.
            NotificationChannel interactiveChannel = new NotificationChannel(interactiveChannelID,"互动消息通知",NotificationManager.IMPORTANCE_DEFAULT);
            interactiveChannel.setGroup(communityGroup);
            interactiveChannel.enableLights(true);
            interactiveChannel.enableVibration(true);
            notificationManager.createNotificationChannel(interactiveChannel);
        }
    }
}
