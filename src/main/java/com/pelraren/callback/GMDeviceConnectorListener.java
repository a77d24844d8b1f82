package com.pelraren.callback;

import com.pelraren.device.GMDevice;

/**
 * The older device SDK's connection outcome; errorCode 101 is a connection that failed or timed
 * out.
 */
public interface GMDeviceConnectorListener {
	void deviceConnected(GMDevice device);

	void deviceNotConnected(GMDevice device, int errorCode);
}
