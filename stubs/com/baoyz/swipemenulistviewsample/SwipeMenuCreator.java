package com.baoyz.swipemenulistviewsample;

/** Stand-in for the swipe-menu library's menu builder. */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
