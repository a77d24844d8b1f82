package com.pelraren.gmzhushou.bean;

/**
 * The device's report of what it plays now.
 */
public class MusicInfor {
	public int code;
	public Data data;

	public class Data {
		public CurrentPlayMusicInfo CurrentPlayMusicInfo;
	}

	public class CurrentPlayMusicInfo {
		public String title;
		public String singer;
	}
}
