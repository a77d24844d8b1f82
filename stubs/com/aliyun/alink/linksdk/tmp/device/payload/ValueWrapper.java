// Stand-in for the Aliyun IoT LinkKit SDK (com.aliyun.alink.linksdk:lp-iot-linkkit, not served by Maven Central): only the members the app calls.
package com.aliyun.alink.linksdk.tmp.device.payload;

/** A typed value of a thing-model property. */
public class ValueWrapper {
    public Object value;
}
