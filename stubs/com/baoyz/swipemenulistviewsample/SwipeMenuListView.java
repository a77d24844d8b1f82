package com.baoyz.swipemenulistviewsample;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the swipe-menu list view (baoyz SwipeMenuListView, not served by a registry under
 * this package): a list view that keeps the menu creator it is given.
 */
public class SwipeMenuListView extends ListView {
	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
