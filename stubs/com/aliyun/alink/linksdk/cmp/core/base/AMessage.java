// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.core.base;

/** A message pushed down a connection. */
public class AMessage {
    public Object data;

    @Override
    public String toString() {
        return data instanceof byte[] ? new String((byte[]) data) : String.valueOf(data);
    }
}
