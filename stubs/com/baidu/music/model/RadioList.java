/* Stand-in for the Baidu music SDK (not served): the radios. */
package com.baidu.music.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RadioList extends BaseObject {
	private List<Radio> mItems = new ArrayList<Radio>();

	public List<Radio> getItems() {
		return mItems;
	}

	@Override
	public void parse(JsonElement data) {
		mItems = new ArrayList<Radio>();
		for (JsonElement e : data.getAsJsonArray()) {
			JsonObject o = e.getAsJsonObject();
			Radio r = new Radio();
			r.mTitle = text(o, "title");
			for (JsonElement c : o.getAsJsonArray("channels")) {
				JsonObject co = c.getAsJsonObject();
				Channel ch = new Channel();
				ch.mChannelId = text(co, "channelId");
				ch.mName = text(co, "name");
				ch.mThumb = text(co, "thumb");
				r.mItems.add(ch);
			}
			mItems.add(r);
		}
	}
}
