// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.core.base;

/** State of a connection. */
public enum ConnectState {
    CONNECTING, CONNECTED, CONNECTFAIL, DISCONNECTED
}
