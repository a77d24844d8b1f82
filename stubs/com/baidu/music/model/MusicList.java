/* Stand-in for the Baidu music SDK (not served): a list of songs. */
package com.baidu.music.model;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class MusicList extends BaseObject {
	private List<Music> mItems = new ArrayList<Music>();

	public List<Music> getItems() {
		return mItems;
	}

	@Override
	public void parse(JsonElement data) {
		mItems = new ArrayList<Music>();
		for (JsonElement e : data.getAsJsonArray()) {
			mItems.add(Music.of(e.getAsJsonObject()));
		}
	}
}
