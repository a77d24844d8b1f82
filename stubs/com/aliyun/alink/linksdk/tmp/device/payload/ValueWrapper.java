// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.tmp.device.payload;

/** A typed value of a thing-model property. */
public class ValueWrapper {
    public Object value;
}
