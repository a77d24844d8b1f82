// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.core.base;

/** Reply to an {@link ARequest}. */
public class AResponse {
    public Object data;

    public Object getData() {
        return data;
    }
}
