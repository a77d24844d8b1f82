package com.pelraren.device;

import com.pelraren.gmsdk.connect.ConnectManagerV2;

/**
 * Sends the older app's commands to the connected projector over the connection SDK (gmsdk).
 */
public class GMDeviceController {
	private static GMDeviceController instance;

	public static synchronized GMDeviceController getInstance() {
		if (instance == null) {
			instance = new GMDeviceController();
		}
		return instance;
	}

	/** Sends one JSON command as it is. */
	public void SendJC(String json) {
		ConnectManagerV2.getConnectManager().sendCommonCmd(json, "", false);
	}
}
