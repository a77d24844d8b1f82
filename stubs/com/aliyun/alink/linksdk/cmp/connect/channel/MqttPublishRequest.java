// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

/** One message to publish on a topic. */
public class MqttPublishRequest extends ARequest {
    public String topic;
    public int qos;
    public boolean isRPC;
    public String msgId;
    public Object payloadObj;
}
