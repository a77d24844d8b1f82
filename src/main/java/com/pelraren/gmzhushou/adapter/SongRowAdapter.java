/*
 * Base for song lists. Rows are the platform's two-line item, with a subclass's title() over its
 * singer(). When built for the play list, the row at ApplyTitleDanLi.musicPostion is painted red.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;

import java.util.List;

public abstract class SongRowAdapter<T> extends ItemListAdapter<T> {
	private final boolean inPlayList;

	protected SongRowAdapter(Context context, List<T> items, boolean inPlayList) {
		super(context, items);
		this.inPlayList = inPlayList;
	}

	protected abstract String title(T item);

	protected abstract String singer(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, android.R.layout.simple_list_item_2, null);
		}
		TextView title = (TextView) convertView.findViewById(android.R.id.text1);
		TextView singer = (TextView) convertView.findViewById(android.R.id.text2);
		T item = items.get(position);
		title.setText(title(item));
		singer.setText(singer(item));
		// Each row's colour is set on every bind, so a recycled row loses the red from its last
		// position. An adapter not built for the play list never marks a row.
		boolean current = inPlayList && position == ApplyTitleDanLi.getInstance().musicPostion;
		title.setTextColor(current ? Color.RED : Color.BLACK);
		return convertView;
	}
}
