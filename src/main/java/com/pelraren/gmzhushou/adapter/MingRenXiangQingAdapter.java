/*
 * A text-only version of the celebrity detail list: it uses the same getCelebrityDetails121 items
 * but shows only strTitle in the ming_ren_xiang_qing row layout. dataChange replaces the list and
 * redraws. info must be non-null, because getCount and getItem use it directly.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.getCelebrityDetails;
import com.pelraren.zhushou.R;

import java.util.List;

public class MingRenXiangQingAdapter extends BaseAdapter {

	public Activity activity;

	public List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> info;

	public MingRenXiangQingAdapter(Activity activity, List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> info) {
		super();
		this.activity = activity;
		this.info = info;
	}

	/**
	 * Keeps the passed list itself, so later edits to that list appear after the next
	 * notifyDataSetChanged.
	 */
	public void dataChange(List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> info) {
		this.info = info;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return info.size();
	}

	@Override
	public getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121 getItem(int position) {
		return info.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row returns 0 as its id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vi;
		if (convertView == null) {
			vi = new ViewHolder();
			// A new row is inflated only when no recycled view is passed in. Otherwise the cached
			// ViewHolder is reused.
			convertView = View.inflate(activity, R.layout.ming_ren_xiang_qing, null);
			vi.tv = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(vi);
		} else {
			vi = (ViewHolder) convertView.getTag();
		}
		getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121 data = info.get(position);
		vi.tv.setText(data.strTitle);
		return convertView;
	}

	public class ViewHolder {
		public TextView tv;
	}
}
