package com.baoyz.swipemenulistviewsample;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the swipe-menu list view (baoyz SwipeMenuListView, not served by a registry under
 * this package): a list view that keeps the menu creator and the menu's click listener it is
 * given. A swipe on a row is {@link #clickMenuItem}: it builds that row's menu with the creator
 * and tells the listener which button was tapped.
 */
public class SwipeMenuListView extends ListView {
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	/** The row at position swiped open and its menu button index tapped. */
	public void clickMenuItem(int position, int index) {
		SwipeMenu menu = new SwipeMenu(getContext());
		if (menuCreator != null) {
			menuCreator.create(menu);
		}
		if (onMenuItemClickListener != null && index < menu.getMenuItems().size()) {
			onMenuItemClickListener.onMenuItemClick(position, menu, index);
		}
	}

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}
}
