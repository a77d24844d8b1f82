/*
 * Lists GuanGaoList.Infor entries in the platform's two-line row, title over singer. When built
 * for the play list, it paints the row at the shared ApplyTitleDanLi.musicPostion red. dataChange
 * swaps the list by reference and redraws.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.GuanGaoList;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;

import java.util.List;

public class GuangGaoAdapter extends BaseAdapter {
	private final Context mContext;
	private List<GuanGaoList.Infor> items;
	private final boolean inPlayList;

	public GuangGaoAdapter(Context context, List<GuanGaoList.Infor> items, boolean inPlayList) {
		this.mContext = context;
		this.items = items;
		this.inPlayList = inPlayList;
	}

	public void dataChange(List<GuanGaoList.Infor> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public GuanGaoList.Infor getItem(int position) {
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
		GuanGaoList.Infor item = items.get(position);
		title.setText(item.title);
		singer.setText(item.singer);
		// Only a play-list adapter marks a row; for example, musicPostion 2 makes the third row
		// red. Every other row is set back to black, so a recycled row does not keep the red from
		// its last position.
		boolean current = inPlayList && position == ApplyTitleDanLi.getInstance().musicPostion;
		title.setTextColor(current ? Color.RED : Color.BLACK);
		return convertView;
	}
}
