// Stand-in for JPush's vivo plug-in receiver (JPush SDK and vivo push SDK, not served here). With no
// push server, a delivery is a broadcast to the app's subclass carrying "reg_id" (a registration),
// "message" (a pass-through message) or "title"/"skip_content" (a tapped notification).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class PluginVivoMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("reg_id")) {
            onReceiveRegId(context, intent.getStringExtra("reg_id"));
        } else if (intent.hasExtra("message")) {
            onTransmissionMessage(context, new UnvarnishedMessage(intent.getStringExtra("message")));
        } else if (intent.hasExtra("skip_content")) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra("title"), intent.getStringExtra("skip_content")));
        }
    }

    public void onReceiveRegId(Context context, String regId) {}
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {}
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {}
}
