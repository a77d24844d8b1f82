/*
 * Shows celebrity detail entries in a list, one row per getCelebrityDetails121 item. The shared
 * ImageLoader loads each row's strPic into its ImageView, and strTitle goes into its TextView.
 * dataChange swaps in a whole new list and redraws. info must never be null, because getCount
 * calls size() on it directly.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.getCelebrityDetails;
import com.pelraren.zhushou.R;

import java.util.List;

public class MingRenXiangQing1Adapter extends BaseAdapter {

	public Activity activity;

	public List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> info;

	public MingRenXiangQing1Adapter(Activity activity, List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> info) {
		super();
		this.activity = activity;
		this.info = info;
	}

	/**
	 * Stores the given list reference and then tells the attached view to rebuild its rows.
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vi;
		if (convertView == null) {
			vi = new ViewHolder();
			// The row is inflated with no parent and its views are cached in a ViewHolder tag.
			// Later binds of a recycled row skip findViewById.
			convertView = View.inflate(activity, R.layout.renmingsousuo_result, null);
			vi.iv = (ImageView) convertView.findViewById(R.id.imageview);
			vi.tv = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(vi);
		} else {
			vi = (ViewHolder) convertView.getTag();
		}
		getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121 data = info.get(position);
		// Rebinding a recycled row points the loader at this row's URL, so the old picture is
		// replaced.
		ImageLoader.getInstance().displayImage(data.strPic, vi.iv);
		vi.tv.setText(data.strTitle);
		return convertView;
	}

	public class ViewHolder {
		public ImageView iv;
		public TextView tv;

	}
}
