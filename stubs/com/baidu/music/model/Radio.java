/* Stand-in for the Baidu music SDK (not served): a radio with its channels. */
package com.baidu.music.model;

import java.util.ArrayList;
import java.util.List;

public class Radio {
	public String mTitle;
	List<Channel> mItems = new ArrayList<Channel>();

	public List<Channel> getItems() {
		return mItems;
	}
}
