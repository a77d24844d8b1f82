/* Stand-in for the Baidu music SDK (not served): the charts. */
package com.baidu.music.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TopLists extends BaseObject {
	public List<TopList> mItems = new ArrayList<TopList>();

	@Override
	public void parse(JsonElement data) {
		mItems = new ArrayList<TopList>();
		for (JsonElement e : data.getAsJsonArray()) {
			JsonObject o = e.getAsJsonObject();
			TopList t = new TopList();
			t.mBillId = text(o, "billId");
			t.mName = text(o, "name");
			mItems.add(t);
		}
	}
}
