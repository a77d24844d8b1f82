// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.dm.api;

/** Settings of the HTTP API channel; the app keeps the defaults. */
public class IoTApiClientConfig {
}
