package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.music.model.Music;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;

import java.util.List;

/**
 * The online songs: title and singer a row. In the play list (inPlayList) the row last chosen is marked.
 */
public class MusicAdapter extends BaseAdapter {
	private final Context mContext;
	private List<Music> items;
	private final boolean inPlayList;

	public MusicAdapter(Context context, List<Music> items, boolean inPlayList) {
		this.mContext = context;
		this.items = items;
		this.inPlayList = inPlayList;
	}

	public void dataChange(List<Music> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
			convertView = View.inflate(mContext, android.R.layout.simple_list_item_2, null);
		}
		TextView title = (TextView) convertView.findViewById(android.R.id.text1);
		TextView singer = (TextView) convertView.findViewById(android.R.id.text2);
		Music item = items.get(position);
		title.setText(item.mTitle);
		singer.setText(item.mArtist);
		boolean current = inPlayList && position == ApplyTitleDanLi.getInstance().musicPostion;
		title.setTextColor(current ? Color.RED : Color.BLACK);
		return convertView;
	}
}
