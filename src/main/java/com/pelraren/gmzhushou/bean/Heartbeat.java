/*
 * Polls the device connection every 3000 ms on the main thread through one shared instance. Once
 * started, the check posts itself again while ConnectManagerV2 reports a device. On the first
 * failed check it clears Constant.netStatus and stops.
 */
package com.pelraren.gmzhushou.bean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelraren.gmsdk.connect.ConnectManagerV2;
import com.pelraren.gmzhushou.utils.Constant;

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
		// Each start registers the reply listener again. Any heartbeat reply sets isSuppot to
		// true, and nothing here sets it back. The running flag keeps a second start from queuing
		// another check.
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
