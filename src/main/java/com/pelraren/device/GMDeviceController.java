package com.pelraren.device;

import com.pelraren.gmsdk.connect.ConnectManagerV2;

public class GMDeviceController {
	private static GMDeviceController instance;

	public static synchronized GMDeviceController getInstance() {
		if (instance == null) {
			instance = new GMDeviceController();
		}
		return instance;
	}

	/** Asks the projector to open the app of this package (a 20000 command, control part 7 open). */
	public void senddOpen(String packageName) {
		SendJC(new com.google.gson.Gson().toJson(new com.pelraren.control.bean.vcontrol.VcontrolCmd(20000, "2", null, null, null,
				new com.pelraren.control.bean.vcontrol.ControlCmd(7, 1, 0, packageName, null, null), null, null)));
	}

	public void sendXieZai(String packageName) {
		SendJC(new com.google.gson.Gson().toJson(new com.pelraren.control.bean.vcontrol.VcontrolCmd(20000, "2", null, null, null,
				new com.pelraren.control.bean.vcontrol.ControlCmd(7, 2, 0, packageName, null, null), null, null)));
	}

	/** Sends one JSON command as it is. */
	public void SendJC(String json) {
		ConnectManagerV2.getConnectManager().sendCommonCmd(json, "", false);
	}
}
