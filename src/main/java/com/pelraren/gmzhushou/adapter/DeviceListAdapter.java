/*
 * List adapter over found GMDevice entries, each row showing the device's name and IP in the
 * qtfm_list_item layout. dataChange swaps in a new list and redraws.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.device.GMDevice;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * The projectors found by the search: name and address.
 */
public class DeviceListAdapter extends BaseAdapter {
	private Context context;
	private List<GMDevice> mDatas;

	public DeviceListAdapter(Context context, List<GMDevice> datas) {
		this.context = context;
		this.mDatas = datas;
	}

	/**
	 * The list is kept by reference, not copied, so the caller's later changes to it appear on the
	 * next redraw. A null list would make getCount throw.
	 */
	public void dataChange(List<GMDevice> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public GMDevice getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qtfm_list_item, null);
		}
		GMDevice device = mDatas.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(device.name);
		((TextView) convertView.findViewById(R.id.tv_time)).setText(device.ip);
		return convertView;
	}
}
