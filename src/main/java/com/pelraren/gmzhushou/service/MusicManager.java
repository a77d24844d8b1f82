/*
 * Plays the phone's songs from GlobalConsts.mp3Infos with one MediaPlayer that is created the
 * first time it is needed. Callers set listPoston to a song index and then call onPlayBtnClick. A
 * pause followed by play at the same index resumes, and any other index reloads the player.
 */
package com.pelraren.gmzhushou.service;

import android.content.Context;
import android.media.MediaPlayer;

import com.pelraren.gmzhushou.utils.GlobalConsts;

public class MusicManager {
	private static MusicManager instance;
	public boolean isRemotePlay;
	public int listPoston;
	private MediaPlayer player;
	private int loadedPosition = -1;
	private boolean paused;

	private MusicManager(Context context) {
	}

	public static synchronized MusicManager getInstance(Context context) {
		if (instance == null) {
			instance = new MusicManager(context);
		}
		return instance;
	}

	public void onPlayBtnClick(boolean play) {
		// When isRemotePlay is set or play is false, this only pauses local playback; it never
		// starts it.
		if (isRemotePlay || !play) {
			if (player != null && player.isPlaying()) {
				player.pause();
				paused = true;
			}
			return;
		}
		try {
			if (player == null) {
				player = new MediaPlayer();
			}
			// Resumes only when paused and the loaded song is still the chosen one. For example,
			// pause at song 3, set listPoston to 5, then play: the player resets and loads song 5.
			if (paused && loadedPosition == listPoston) {
				paused = false;
				player.start();
				return;
			}
			paused = false;
			player.reset();
			player.setDataSource(GlobalConsts.mp3Infos.get(listPoston).getUrl());
			// prepare() is synchronous and blocks the calling thread until the source is ready.
			player.prepare();
			loadedPosition = listPoston;
			player.start();
		} catch (Exception e) {
			// Any failure, such as a bad index or an unreadable address, sets loadedPosition to
			// -1, so the next play reloads instead of resuming.
			loadedPosition = -1;
			player.reset();
		}
	}
}
