/* Stand-in for the Baidu music SDK (not served): the song tags (topics). */
package com.baidu.music.model;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class TagList extends BaseObject {
	private List<String> mItems = new ArrayList<String>();

	public List<String> getItems() {
		return mItems;
	}

	@Override
	public void parse(JsonElement data) {
		mItems = new ArrayList<String>();
		for (JsonElement e : data.getAsJsonArray()) {
			mItems.add(e.getAsString());
		}
	}
}
