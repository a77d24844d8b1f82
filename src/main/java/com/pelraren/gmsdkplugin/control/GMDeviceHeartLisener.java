/*
 * Listener that receives a HeartBit. Heartbeat implements it by storing the bit and resetting its
 * miss counter.
 */
package com.pelraren.gmsdkplugin.control;

import com.pelraren.control.bean.HeartBit;

public interface GMDeviceHeartLisener {

    void deviceLost(HeartBit data);
}
