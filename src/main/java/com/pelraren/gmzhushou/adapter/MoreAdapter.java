/*
 * Draws each episode number as a centred, padded TextView made in code, reusing the recycled view
 * when it is a TextView.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** A title's episodes in a grid, numbered from 1 to the episode count. */
public class MoreAdapter extends BaseAdapter {

	private final Activity activity;
	private final Integer count;
	private final String id;
	private final String title;

	public MoreAdapter(Activity activity, Integer count, String id, String title) {
		this.activity = activity;
		this.count = count;
		this.id = id;
		this.title = title;
	}

	@Override
	public int getCount() {
		// count is an Integer unboxed here, so a null count throws; a count of 0 gives an empty
		// grid.
		return count;
	}

	@Override
	public Integer getItem(int position) {
		// Positions start at 0 but episodes at 1, so position 4 shows episode 5.
		return position + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 24, 0, 24);
		tv.setText(String.valueOf(getItem(position)));
		return tv;
	}
}
