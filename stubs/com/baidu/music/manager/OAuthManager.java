/*
 * Stand-in for the Baidu music SDK's authorisation (not served; there is no OAuth server here):
 * authorising grants the client a token for 30 days, kept in the app's preferences, and validate()
 * reports the seconds it has left.
 */
package com.baidu.music.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.music.interfaces.OAuthInterface;

public class OAuthManager {
	static final String PREFS = "baidu_music_oauth";
	static final long TOKEN_SECONDS = 30L * 24 * 3600;
	private static OAuthManager instance;
	private final SharedPreferences prefs;

	private OAuthManager(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized OAuthManager getInstance(Context context) {
		if (instance == null) {
			instance = new OAuthManager(context);
		}
		return instance;
	}

	/** Seconds until the token runs out, 0 without one. */
	public long validate() {
		long left = prefs.getLong("expires_at", 0) - System.currentTimeMillis() / 1000;
		return Math.max(0, left);
	}

	public void authorize(OAuthInterface.onAuthorizeFinishListener listener) {
		prefs.edit().putLong("expires_at", System.currentTimeMillis() / 1000 + TOKEN_SECONDS).apply();
		if (listener != null) {
			listener.onAuthorizeFinish(0);
		}
	}

	/** Forgets the token (sign-out). */
	public void clear() {
		prefs.edit().remove("expires_at").apply();
	}
}
