package com.pelraren.gmzhushou.bean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelraren.gmsdk.connect.ConnectManagerV2;
import com.pelraren.gmzhushou.utils.Constant;

/**
 * Watches the link to the projector every three seconds; once it is lost the older screens show
 * the device as not connected. isSuppot tells whether the device answers the heartbeat itself
 * (the reply to the heartbeat that the connection sends, heard through gmsdk's reply listener).
 */
public class Heartbeat {
	public static final int PERIOD = 3000;
	private static Heartbeat instance;
	public boolean isSuppot;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;

	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			if (!ConnectManagerV2.getConnectManager().isConnectedToDevice()) {
				Constant.netStatus = false;
				running = false;
				return;
			}
			handler.postDelayed(this, PERIOD);
		}
	};

	public static synchronized Heartbeat getInstance(Context context) {
		if (instance == null) {
			instance = new Heartbeat();
		}
		return instance;
	}

	public void statrTimer() {
		ConnectManagerV2.getConnectManager().setHearBeanReplyListener(reply -> isSuppot = true);
		if (!running) {
			running = true;
			handler.postDelayed(check, PERIOD);
		}
	}

	public void stopTimer() {
		running = false;
		handler.removeCallbacks(check);
	}
}
