package com.pelraren.gmzhushou.bean;

/**
 * The device's report of what it plays now.
 */
public class MusicInfor {
	public int code;
	public Data data;

	public class Data {
		public currentInfor CurrentPlayMusicInfo;
	}

	/** A song the device plays, as the play record keeps it. */
	public static class currentInfor {
		public String id;
		public String title;
		public String singer;
	}
}
