// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

/** A subscribe (or, with isSubscribe false, unsubscribe) of a topic. */
public class MqttSubscribeRequest extends ARequest {
    public String topic;
    public int qos;
    public boolean isSubscribe;
}
