/*
 * Receives Xiaomi MiPush callbacks and first forwards each one to a JPush Xiaomi plugin receiver
 * held in a field, so JPush handling runs before the local code. A notification click then opens
 * the host app's entry activity with the message's ext value. A successful register result stores
 * the MiPush regId in the analytics profile and in ThirdPushTokenMgr.
 */
package com.pelraren.jpush.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.pelraren.frame.base.application.App;
import com.pelraren.jpush.ThirdPushTokenMgr;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    /**
     * Holds the regId from the last successful register result; it stays null on this instance
     * until one arrives.
     */
    private String mRegId;
    private Gson gson;
    private static final String TAG = "XiaomiMsgReceiver";
    /**
     * One plugin instance per receiver object; each override below delegates to it before doing
     * its own work.
     */
    final PluginXiaomiPlatformsReceiver receiver = new PluginXiaomiPlatformsReceiver();

    public XiaomiMsgReceiver() {
        gson = new Gson();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        receiver.onReceivePassThroughMessage(context, message);
        Log.d(TAG, "onReceivePassThroughMessage is called. ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        receiver.onNotificationMessageClicked(context, message);
        Log.d(TAG, "onNotificationMessageClicked miPushMessage " + message.toString());

        Intent intent = new Intent();
        intent.setClassName(App.Companion.getApplicationId(), "com.pelraren.superapp.app.MyPandoraEntryActivity");
        // Uses the same target activity and flags as the JPush open callback, so both push paths
        // land in one entry point.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only the ext entry of the extras map is passed on, under the same key; if the map has no
        // ext, the extra is put as null.
        intent.putExtra("ext", message.getExtra().get("ext"));
        context.startActivity(intent);
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        receiver.onNotificationMessageArrived(context, message);
        Log.d(TAG, "onNotificationMessageArrived is called. ");

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        receiver.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        receiver.onReceiveRegisterResult(context, message);
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first argument is used as the regId; a null or empty list yields null instead of an
        // index error.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.d(TAG, "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        // Only register commands are handled; any other command reaching this callback is just
        // logged.
        if ("register".equals(command)) {
            // MiPush result codes are long values, hence the 0L comparison; 0 is treated as
            // success.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // Recorded under the profile key xmId, alongside the jgId set from the JPush
                // connection callback.
                SensorsDataAPI.sharedInstance().profilePushId("xmId", mRegId);
                // The token is set only on a successful register result.
                ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
            }
        }
        // After a failed or non-register result, this logs whatever regId this instance held
        // before, possibly null.
        Log.d(TAG, "regId: " + mRegId);
    }


}
