/*
 * Singleton that passes each device found by the connection SDK's search to one listener. Each
 * device is wrapped as this package's GMDevice with its ip and name.
 */
package com.pelraren.device;

import android.content.Context;

import com.pelraren.callback.GMDeviceBrowserListener;
import com.pelraren.control.callback.IGMDeviceFoundListener;
import com.pelraren.gmsdk.connect.ConnectManagerV2;

/**
 * The older device SDK's search for projectors, over the connection SDK (gmsdk).
 */
public class GMDeviceBrowser {
	private static GMDeviceBrowser instance;
	private GMDeviceBrowserListener listener;

	public static synchronized GMDeviceBrowser getInstance(Context context) {
		if (instance == null) {
			instance = new GMDeviceBrowser();
		}
		return instance;
	}

	public void setDeviceBrowserListener(GMDeviceBrowserListener listener) {
		this.listener = listener;
	}

	public void start() {
		ConnectManagerV2 cm = ConnectManagerV2.getConnectManager();
		cm.setOnDeviceFoundListener(new IGMDeviceFoundListener() {
			@Override
			public void onDeviceFound(com.pelraren.database.bean.device.GMDevice device) {
				// The listener is read when the callback fires, so one set after start still gets
				// later finds.
				if (device != null && listener != null) {
					listener.GMDevice(new GMDevice(device.getIp(), device.getName()));
				}
			}
		});
		// Search errors are printed and swallowed; the listener is not told.
		try {
			cm.startSearchDevice();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		ConnectManagerV2.getConnectManager().stopSearchDevice();
	}
}
