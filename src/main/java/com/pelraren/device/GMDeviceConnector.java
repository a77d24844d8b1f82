/*
 * Singleton that connects to one device through the connection SDK and reports the result to one
 * listener. connect registers the result callbacks first and then starts the attempt. On success
 * it records the type and name, stores the SDK's device record, opens the control link and then
 * notifies the listener.
 */
package com.pelraren.device;

import android.os.Build;

import com.pelraren.callback.GMDeviceConnectorListener;
import com.pelraren.control.bean.vcontrol.AuthCode;
import com.pelraren.control.callback.IGMDeviceConnectedListener;
import com.pelraren.gmsdk.connect.ConnectManagerV2;

public class GMDeviceConnector {
	/** The error code of a connection that failed or timed out. */
	public static final int CONNECT_FAILED = 101;
	private static GMDeviceConnector instance;

	public String type = "";
	public boolean isZhiChi;
	private GMDeviceConnectorListener listener;

	public static synchronized GMDeviceConnector getInstance() {
		if (instance == null) {
			instance = new GMDeviceConnector();
		}
		return instance;
	}

	public void setGMDeviceConnectorListener(GMDeviceConnectorListener listener) {
		this.listener = listener;
	}

	public void connect(String ip) {
		// The address serves as the name until a successful connection supplies the real one.
		connect(new GMDevice(ip, ip));
	}

	public void connect(final GMDevice device) {
		ConnectManagerV2 cm = ConnectManagerV2.getConnectManager();
		cm.setOnDeviceConnectListener(new IGMDeviceConnectedListener() {
			@Override
			public void onDeviceConnected(com.pelraren.database.bean.device.GMDevice connected) {
				if (connected != null) {
					// Type and name come only from a non-null record, and a missing type becomes
					// an empty string.
					type = connected.getType() == null ? "" : connected.getType();
					if (connected.getName() != null) {
						device.name = connected.getName();
					}
				}
				// Set, and the record stored, even when the reported device is null.
				isZhiChi = true;
				GMDeviceStorage.getInstance().gmdevice = connected;
				// The remote page that the older search opens (YaoKongListActivity) sends through
				// control's link: control takes the projector over TCP.
				final com.pelraren.control.manager.ConnectManagerV2 link = com.pelraren.control.manager.ConnectManagerV2.Companion.getInstance();
				// Authentication is sent only from the callback, after the link's connect
				// finishes.
				link.connectDevice(true, device.ip, 0, () -> { link.connectAuth(new AuthCode(device.ip, -1, Build.MODEL, "gmzhushou", null, 0)); return kotlin.Unit.INSTANCE; });
				if (listener != null) {
					listener.deviceConnected(device);
				}
			}

			@Override
			public void onTimeOut() {
				if (listener != null) {
					listener.deviceNotConnected(device, CONNECT_FAILED);
				}
			}

			@Override
			public void onConnectException(String message) {
				if (listener != null) {
					listener.deviceNotConnected(device, CONNECT_FAILED);
				}
			}
		});
		// A timeout, a reported exception and a thrown one all reach the listener as
		// CONNECT_FAILED.
		try {
			cm.connectDevice(new AuthCode(device.ip, -1, Build.MODEL, "gmzhushou", null, 0), device.ip);
		} catch (Exception e) {
			if (listener != null) {
				listener.deviceNotConnected(device, CONNECT_FAILED);
			}
		}
	}
}
