package com.pelraren.gmzhushou.service;

import android.content.Context;
import android.media.MediaPlayer;

import com.pelraren.gmzhushou.utils.GlobalConsts;

public class MusicManager {
	private static MusicManager instance;
	public boolean isRemotePlay;
	public int listPoston;
	private MediaPlayer player;

	private MusicManager(Context context) {
	}

	public static synchronized MusicManager getInstance(Context context) {
		if (instance == null) {
			instance = new MusicManager(context);
		}
		return instance;
	}

	public void onPlayBtnClick(boolean play) {
		if (isRemotePlay || !play) {
			if (player != null && player.isPlaying()) {
				player.pause();
			}
			return;
		}
		try {
			if (player == null) {
				player = new MediaPlayer();
			}
			player.reset();
			player.setDataSource(GlobalConsts.mp3Infos.get(listPoston).getUrl());
			player.prepare();
			player.start();
		} catch (Exception e) {
			player.reset();
		}
	}
}
