// Stand-in for the Aliyun IoT LinkKit SDK (com.aliyun.alink.linksdk:lp-iot-linkkit, not served by Maven Central): only the members the app calls.
package com.aliyun.alink.linksdk.cmp.core.base;

/** State of a connection. */
public enum ConnectState {
    CONNECTING, CONNECTED, CONNECTFAIL, DISCONNECTED
}
