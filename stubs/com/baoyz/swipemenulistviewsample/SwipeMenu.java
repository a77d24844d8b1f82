package com.baoyz.swipemenulistviewsample;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the swipe-menu library's menu of a row: its buttons. */
public class SwipeMenu {
	private final Context context;
	private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return items;
	}
}
