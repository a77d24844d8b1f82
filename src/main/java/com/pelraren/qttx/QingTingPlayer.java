/*
 * Wraps the QingTing player agent in a lazily created singleton. It provides play, pause, seek and
 * position queries, plays live channels by media id and replays a fixed program window. The agent
 * is initialized once in the constructor, and its state changes go to a listener that logs them.
 */
package com.pelraren.qttx;

import android.content.Context;
import android.util.Log;

import fm.qingting.sdk.QTPlayerAgent;
import fm.qingting.sdk.model.v6.LiveChannelInfo;
import fm.qingting.sdk.model.v6.LiveProgramInfo;
import fm.qingting.sdk.model.v6.MediaInfo;

public class QingTingPlayer {
	/**
	 * Codes compared with the state passed to the play-state listener; they are public static but
	 * not final.
	 */
	public static int STATUS_PLAY = 1;
	public static int STATUS_PAUSE = 2;
	public static int STATUS_STOP = 3;
	public static int STATUS_ERROR = 4;
	public static int NETWORK_CONNECTED = 5;
	public static int NETWORK_DISCONNECTED = 6;
	public static int PLAYER_TIME_OUT = 7;
	public static int PLAYER_SEEK_ERROR = 8;
	public static int STATUS_END = 9;

	QTPlayerAgent player;
	static QingTingPlayer mQingTingPlayer;

	public static QingTingPlayer getInstance(Context context) {
		if (mQingTingPlayer == null) {
			mQingTingPlayer = new QingTingPlayer(context);
		}
		return mQingTingPlayer;
	}

	/**
	 * The constructor is public, so getInstance is not the only way to make one. Init errors are
	 * caught and logged, and the methods below assume player was set and initialized.
	 */
	public QingTingPlayer(Context context) {
		try {
			player = QTPlayerAgent.getInstance();
			player.init(context); // 此处初始化，否则使用不了
			// Field initializers run before the constructor body, so the listener is already
			// non-null here.
			player.setPlayStatusListener(mPlayStateChangeListener);
		} catch (Exception e) {
			Log.d("lcs", "QingTingPlayer_init_false");
			e.printStackTrace();
		}

	}

	/**
	 * Logs each state code it receives and compares it with the STATUS constants.
	 */
	QTPlayerAgent.OnPlayStateChangeListener mPlayStateChangeListener = new QTPlayerAgent.OnPlayStateChangeListener() {
		@Override
		public void onPlayStateChange(int state) {
			Log.d("lcs", "OnPlayStateChangeListener:" + state);
			if (STATUS_PLAY == state) {
			} else if (STATUS_END == state) {
			} else if (STATUS_ERROR == state) {

			}
		}
	};

	/**
	 * Chooses pause or play from the agent's current isPlaying state.
	 */
	public void playOrPause() {
		if (player.isPlaying()) {
			Log.d("lcs", "QingTingPause");
			player.pause();
		} else {
			Log.d("lcs", "QingTingPlay");
			player.play();
		}
	}

	public void play() {
		Log.d("lcs", "QingTingPlay");
		player.play();
	}

	public void pause() {
		Log.d("lcs", "QingTingPause2222222");
		player.pause();
	}

	public void seekto(int position) {
		Log.d("lcs", "QingTingSeekTo:" + position);
		// Passes position to the agent unchanged.
		player.seek(position);
	}

	public int getCurrentPosition() {
		return player.getPosition();
	}

	public int getDuration() {
		return player.getDuration();
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void stop() {
		player.stop();
	}

	/**
	 * Wraps mID as the media id of a new live channel and starts it; any exception from the agent
	 * is printed, not rethrown.
	 */
	public void playLiveChannel(int mID) {
		Log.d("lcs", "playLiveChannel_ID:" + mID);
		// 清听电台
		LiveChannelInfo channel = new LiveChannelInfo();
		MediaInfo mediaInfo = new MediaInfo();
		mediaInfo.setmId(mID);
		channel.setmMediaInfo(mediaInfo);
		try {
			player.playLiveRadio(channel, 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replays a program with media id mID over the window 00:00:00 to 02:00:00 on a fixed channel.
	 * The channel id and fixed call arguments are used as given.
	 */
	public void playLiveChannelToStar(int mID) {
		// 清听电台
		LiveChannelInfo channel = new LiveChannelInfo();
		LiveProgramInfo programInfo = new LiveProgramInfo();
		programInfo.setMediaId(mID);
		programInfo.setStartTime("00:00:00");
		programInfo.setEndTime("02:00:00");
		channel.setId("386");
		MediaInfo mediaInfo = new MediaInfo();
		mediaInfo.setmId(386);
		channel.setmMediaInfo(mediaInfo);
		try {
			player.replayRadio(channel, programInfo, 2015, 8, 23, 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
