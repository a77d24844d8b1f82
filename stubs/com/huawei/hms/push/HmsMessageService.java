// Stand-in for Huawei push's HmsMessageService (HMS push kit, not served by a registry here). With no
// push server, a delivery is an intent started on the app's subclass: "message_type" "new_token"
// with "token", or "received_message" with "message_id" and "data"; dispatched to the callbacks.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent == null ? null : intent.getStringExtra("message_type");
        if ("new_token".equals(type)) {
            onNewToken(intent.getStringExtra("token"));
        } else if ("received_message".equals(type)) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra("message_id"), intent.getStringExtra("data")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {}
    public void onMessageSent(String msgId) {}
    public void onSendError(String msgId, Exception exception) {}
    public void onNewToken(String token) {}
    public void onTokenError(Exception exception) {}
    public void onMessageDelivered(String msgId, Exception exception) {}
    public void onDeletedMessages() {}
}
