// Stand-in for the Aliyun IoT LinkKit SDK (com.aliyun.alink.linksdk:lp-iot-linkkit, not served by Maven Central): only the members the app calls.
package com.aliyun.alink.linksdk.cmp.core.base;

/** Base of the requests sent on a connection. */
public class ARequest {
}
