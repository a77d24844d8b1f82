/*
 * Stand-in for the Baidu music SDK (not served by any registry): its engine, which keeps the
 * client's registration and the listener told when the account's or the app's token runs out.
 */
package com.baidu.music;

import android.content.Context;

public class SDKEngine {
	private static SDKEngine instance;
	private Context context;
	private String clientId;
	private String scope;
	private SDKInterface listener;

	public static synchronized SDKEngine getInstance() {
		if (instance == null) {
			instance = new SDKEngine();
		}
		return instance;
	}

	public void init(Context context, String clientId, String clientSecret, String scope, SDKInterface listener) {
		this.context = context.getApplicationContext();
		this.clientId = clientId;
		this.scope = scope;
		this.listener = listener;
	}

	public boolean isInitialized() {
		return context != null;
	}

	/** Drops the registration; the SDK must be initialised again before use. */
	public void destory() {
		context = null;
		listener = null;
	}
}
