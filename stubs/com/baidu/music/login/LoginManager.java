/* Stand-in for the Baidu music SDK's account (not served): signing out drops the authorisation. */
package com.baidu.music.login;

import android.content.Context;

import com.baidu.music.manager.OAuthManager;

public class LoginManager {
	private static LoginManager instance;
	private final Context context;

	private LoginManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized LoginManager getInstance(Context context) {
		if (instance == null) {
			instance = new LoginManager(context);
		}
		return instance;
	}

	public void logout() {
		OAuthManager.getInstance(context).clear();
	}
}
