package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.music.model.Music;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * The music page's new songs (新歌): a cover and a name each, at most size of them.
 */
public class NewGeAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<Music> items;
	private final int itemSize;

	public NewGeAdapter(Context context, List<Music> items, int size) {
		this.mContext = context;
		this.items = items;
		this.itemSize = size;
	}

	@Override
	public int getCount() {
		return Math.min(itemSize, items.size());
	}

	@Override
	public Music getItem(int position) {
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
		iv.setImageResource(R.drawable.music_cover);
		tv.setText(items.get(position).mTitle + " - " + items.get(position).mArtist);
		return convertView;
	}
}
