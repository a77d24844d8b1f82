package com.pelraren.gmsdkplugin.control;

/**
 * Callback for heartbeat data coming back from the device.
 */
public interface GMDeviceHeartLisener {

    void deviceLost(HeartBit data);
}
