// Stand-in for the Aliyun IoT LinkKit SDK (com.aliyun.alink.linksdk:lp-iot-linkkit, not served by Maven Central): only the members the app calls.
package com.aliyun.alink.dm.api;

/** Settings of the HTTP API channel; the app keeps the defaults. */
public class IoTApiClientConfig {
}
