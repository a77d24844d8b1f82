/*
 * Shows each ContentItem's s_title as a one-line row, reusing recycled rows through a ViewHolder
 * kept in the view tag; dataChange swaps the list and refreshes the view.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.zhushou.R;

import java.util.List;

public class PinDapJingXuanAdapter extends BaseAdapter {

	public Activity activity;
	public List<OperationalContent.cannelContent.Moduel.ContentItem> channelListInfo;

	public PinDapJingXuanAdapter(Activity activity, List<OperationalContent.cannelContent.Moduel.ContentItem> channelListInfos) {
		this.activity = activity;
		this.channelListInfo = channelListInfos;

	}
	@Override
	public int getCount() {
		// The list must not be null, since size is called on it without a check.
		return channelListInfo.size();
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show up after the next
	 * refresh.
	 */
	public void dataChange( List<OperationalContent.cannelContent.Moduel.ContentItem> channelListInfo) {
		this.channelListInfo=channelListInfo;
		notifyDataSetChanged();
	}

	@Override
	public OperationalContent.cannelContent.Moduel.ContentItem getItem(int position) {
		return channelListInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public class ViewHolder {
		public TextView tv;

	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder vi;
		// Only a fresh row is inflated and tagged. A recycled row hands back its holder, so only
		// the text is rebound.
		if (convertView == null) {
			vi = new ViewHolder();
			convertView = View.inflate(activity, R.layout.pind_dao_jingxuan, null);
			vi.tv = (TextView) convertView.findViewById(R.id.textview0);

			convertView.setTag(vi);
		} else {
			vi = (ViewHolder) convertView
					.getTag();
		}
		OperationalContent.cannelContent.Moduel.ContentItem data = channelListInfo.get(position);
		vi.tv.setText(data.s_title);
		return convertView;
	}

}
