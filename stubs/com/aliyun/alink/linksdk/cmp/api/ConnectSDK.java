// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.api;

/** Registry of the SDK's connections; the MQTT one is the persistent connection. */
public class ConnectSDK {
    private static final ConnectSDK INSTANCE = new ConnectSDK();

    public static ConnectSDK getInstance() {
        return INSTANCE;
    }

    public String getPersistentConnectId() {
        return "LINK_PERSISTENT";
    }
}
