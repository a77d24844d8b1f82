package com.baoyz.swipemenulistviewsample;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the swipe-menu library's button: background, width and icon. */
public class SwipeMenuItem {
	private final Context context;
	private Drawable background;
	private int width;
	private int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Keeps the raw id; the library loads its Drawable here.
	 */
	public void setIcon(int icon) {
		this.icon = icon;
	}
}
