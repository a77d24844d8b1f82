// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linkkit.api;

import android.content.Context;

import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

/**
 * The SDK's entry point. This build has no IoT cloud to reach, so init reports an error and
 * every request fails through its listener.
 */
public class LinkKit {
    private static final LinkKit INSTANCE = new LinkKit();
    private IConnectNotifyListener pushListener;

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener) {
        if (listener != null) listener.onError(notConnected());
    }

    public void deinit() {
        pushListener = null;
    }

    public void registerOnPushListener(IConnectNotifyListener listener) {
        pushListener = listener;
    }

    public void publish(ARequest request, IConnectSendListener listener) {
        if (listener != null) listener.onFailure(request, notConnected());
    }

    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        if (listener != null) listener.onFailure(notConnected());
    }

    public void unsubscribe(MqttSubscribeRequest request, IConnectUnscribeListener listener) {
        if (listener != null) listener.onFailure(notConnected());
    }

    private static AError notConnected() {
        AError error = new AError();
        error.setCode(4201);
        error.setMsg("IoT channel not connected");
        return error;
    }
}
