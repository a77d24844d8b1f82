/* Stand-in for the Baidu music SDK (not served): the charts' descriptions (none are asked for). */
package com.baidu.music.model;

import com.google.gson.JsonElement;

public class TopListDescriptionList extends BaseObject {
	@Override
	public void parse(JsonElement data) {
	}
}
