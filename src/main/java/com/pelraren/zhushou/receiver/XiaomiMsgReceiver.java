/*
 * Receives Xiaomi push callbacks. Each one is first forwarded to a PluginXiaomiPlatformsReceiver
 * held in a field, so JPush handles it too, and then local work is added. A click opens
 * MyPandoraEntryActivity with the message's ext extra. A successful register result stores the ID
 * in mRegId, records it as the xmId push ID in Sensors Data and hands it to ThirdPushTokenMgr.
 */
package com.pelraren.zhushou.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.pelraren.superapp.app.MyPandoraEntryActivity;
import com.pelraren.jpush.ThirdPushTokenMgr;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送接收类
 */
public class XiaomiMsgReceiver extends PushMessageReceiver {
    private Gson gson = new Gson();
    /**
     * Holds the last successful register ID within this receiver instance. It stays null until one
     * arrives, and a failed result leaves it unchanged.
     */
    private String mRegId;
    private static final String TAG = "XiaomiMsgReceiver";
    /**
     * Each callback below calls this plugin first, so JPush sees the event before the local
     * handling.
     */
    final PluginXiaomiPlatformsReceiver receiver = new PluginXiaomiPlatformsReceiver();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        receiver.onReceivePassThroughMessage(context, message);
        Log.d(TAG, "onReceivePassThroughMessage is called. ");
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        receiver.onNotificationMessageClicked(context,miPushMessage);
        Log.d(TAG, "onNotificationMessageClicked miPushMessage " + miPushMessage.toString());
        Intent intent = new Intent(context, MyPandoraEntryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ext entry from the message's extra map is passed on under the same key. If the push
        // has no ext entry, the activity receives null.
        String ext = miPushMessage.getExtra().get("ext");//intent获取
        intent.putExtra("ext", ext);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        receiver.onNotificationMessageArrived(context,message);
        Log.d(TAG, "onNotificationMessageArrived is called. ");
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        receiver.onCommandResult(context,miPushCommandMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        receiver.onReceiveRegisterResult(context,message);
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument carries the register ID. A null or empty argument list yields
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.d(TAG, "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        // Only the register command is acted on. Any other command that reaches this callback is
        // only logged.
        if ("register".equals(command)) {
            // A result code of 0 means success. Any other code leaves mRegId and the token manager
            // untouched, so the log below shows the earlier ID, or null.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                SensorsDataAPI.sharedInstance().profilePushId("xmId", mRegId);
                // Only a successful register passes the token on.
                ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
            }
        }
        Log.d(TAG, "regId: " + mRegId);
    }
}
