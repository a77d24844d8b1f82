// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.core.base;

/** Base of the requests sent on a connection. */
public class ARequest {
}
