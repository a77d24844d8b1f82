/*
 * Extends JPush's vivo plugin receiver, so the plugin still sees each callback through super. The
 * only addition is storing the vivo regId as the third-party push token.
 */
package com.pelraren.jpush.receiver;

import android.content.Context;

import cn.jpush.android.service.PluginVivoMessageReceiver;

import com.vivo.push.model.UnvarnishedMessage;
import com.pelraren.jpush.LogUtil;
import com.pelraren.jpush.ThirdPushTokenMgr;

public class PushMessageReceiverImpl extends PluginVivoMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String s) {
        super.onReceiveRegId(context, s);
        LogUtil.d("PushMessageReceiver", "onReceiveRegId regId=" + s);
        // No success check here: every ID received is stored.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
    }

}
