// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linkkit.api;

/** Switches of the device-model layer. */
public class IoTDMConfig {
    public boolean enableLocalCommunication;
    public boolean enableThingModel = true;
    public boolean enableGateway;
    public boolean enableLogPush;
}
