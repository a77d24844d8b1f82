package com.baidu.music.model;

import com.google.gson.JsonObject;

/**
 * Stand-in for the Baidu music SDK's song model (the SDK is not served by a registry): the
 * members the older app reads.
 */
public class Music {
	public String mId;
	public String mTitle;
	public String mArtist;

	static Music of(JsonObject o) {
		Music m = new Music();
		m.mId = BaseObject.text(o, "id");
		m.mTitle = BaseObject.text(o, "title");
		m.mArtist = BaseObject.text(o, "artist");
		return m;
	}
}
