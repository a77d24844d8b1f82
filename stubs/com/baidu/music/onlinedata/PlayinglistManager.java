/*
 * Stand-in for the Baidu music SDK's play list (not served): it holds the phone's player (an
 * android MediaPlayer); the older app plays its songs on the projector, so nothing plays here.
 */
package com.baidu.music.onlinedata;

import android.content.Context;
import android.media.MediaPlayer;


public class PlayinglistManager {
	private static PlayinglistManager instance;
	private MediaPlayer player;

	public static synchronized PlayinglistManager getInstance(Context context) {
		if (instance == null) {
			instance = new PlayinglistManager();
		}
		return instance;
	}

	public void initPlayer(Context context) {
		if (player == null) {
			player = new MediaPlayer();
		}
	}

}
