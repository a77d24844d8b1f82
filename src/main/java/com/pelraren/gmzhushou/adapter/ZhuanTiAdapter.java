package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * The music page's topics (专题, the service's tags): a cover and a name each, at most size of them.
 */
public class ZhuanTiAdapter extends BaseAdapter {
	private final Context mContext;
	private List<String> items;
	private final int itemSize;
	private final String[] covers;

	public ZhuanTiAdapter(Context context, List<String> items, int size, String[] covers) {
		this.mContext = context;
		this.items = items;
		this.itemSize = size;
		this.covers = covers;
	}

	public void dataChange(List<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return Math.min(itemSize, items.size());
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.music_adapter_sample, null);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		TextView tv = (TextView) convertView.findViewById(R.id.tv);
		convertView.findViewById(R.id.bofang).setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage(covers[position % covers.length], iv);
		tv.setText(items.get(position));
		return convertView;
	}
}
