package com.pelraren.callback;

import com.pelraren.device.GMDevice;

/**
 * The older device SDK's search: called for each projector found on the network.
 */
public interface GMDeviceBrowserListener {
	void GMDevice(GMDevice device);
}
