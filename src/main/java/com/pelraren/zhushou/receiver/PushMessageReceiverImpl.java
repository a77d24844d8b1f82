/*
 * Extends JPush's vivo plugin receiver, so every callback runs the base handling first. On a new
 * registration ID it also logs the ID and passes it to the ThirdPushTokenMgr singleton. The click
 * and pass-through overrides only delegate.
 */
package com.pelraren.zhushou.receiver;

import android.content.Context;

import cn.jpush.android.service.PluginVivoMessageReceiver;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.jpush.ThirdPushTokenMgr;

public class PushMessageReceiverImpl extends PluginVivoMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        super.onNotificationMessageClicked(context,upsNotificationMessage);
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // Base handling runs first, so JPush receives the vivo ID before the token manager does.
        // This path checks no result code, and the ID is passed on as given.
        super.onReceiveRegId(context,s);
        LogUtil.d("PushMessageReceiver","onReceiveRegId regId="+s);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context,unvarnishedMessage);
    }
}
