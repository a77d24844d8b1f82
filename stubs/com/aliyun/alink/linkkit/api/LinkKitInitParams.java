// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;

import java.util.Map;

/** Everything {@link LinkKit#init} needs. */
public class LinkKitInitParams {
    public DeviceInfo deviceInfo;
    public Map<String, ValueWrapper> propertyValues;
    public IoTApiClientConfig connectConfig;
    public IoTMqttClientConfig mqttClientConfig;
    public IoTDMConfig ioTDMConfig;
}
