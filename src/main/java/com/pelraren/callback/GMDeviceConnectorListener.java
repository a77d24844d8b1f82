/*
 * Two callbacks reporting a GMDevice connection attempt, the second with an int code.
 */
package com.pelraren.callback;

import com.pelraren.device.GMDevice;

public interface GMDeviceConnectorListener {
	void deviceConnected(GMDevice device);

	void deviceNotConnected(GMDevice device, int errorCode);
}
