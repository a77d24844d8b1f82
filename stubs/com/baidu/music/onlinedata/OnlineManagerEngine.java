/*
 * Stand-in for the Baidu music SDK's engine of online managers (the SDK is not served). The tree's
 * own copy (src/main/java/com/baidu/music/onlinedata/OnlineManagerEngine.java) reaches seventeen
 * SDK managers, the voice-recognition SDK and the ad and log services that are not in the tree;
 * this one hands out the managers that the app calls.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

public class OnlineManagerEngine {
	private static OnlineManagerEngine instance;

	private OnlineManagerEngine() {
	}

	public static synchronized OnlineManagerEngine getInstance(Context context) {
		if (instance == null) {
			instance = new OnlineManagerEngine();
		}
		return instance;
	}

	public void releaseEngine() {
	}

	public SearchManager getSearchManager(Context context) {
		return SearchManager.getSearchManagerInstance(context);
	}

	public RadioManager getRadioManager(Context context) {
		return RadioManager.getRadioInstance(context);
	}

	public TopListManager getTopListManager(Context context) {
		return TopListManager.getTopListInstance(context);
	}

	public TagManager getTagManager(Context context) {
		return TagManager.getTagManagerInstance(context);
	}

	public FreshMusicManager getFreshMusicManager(Context context) {
		return FreshMusicManager.getInstance(context);
	}
}
