/*
 * Base for the music page's cover cells. The list is capped at itemSize, and each cell shows a
 * cover through showCover and a name from the subclass's name(). The play mark in the layout is
 * always hidden.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * The music page's cells: a cover (covers in turn) and a name each, at most size of them.
 */
public abstract class CoverCellAdapter<T> extends ItemListAdapter<T> {
	private final int itemSize;
	private final String[] covers;

	protected CoverCellAdapter(Context context, List<T> items, int size, String[] covers) {
		super(context, items);
		this.itemSize = size;
		this.covers = covers;
	}

	protected abstract String name(T item);

	protected void showCover(ImageView iv, int position) {
		// Covers cycle by position: with 12 covers, position 13 uses covers[1]. A null covers
		// array fails here, so a subclass that passes null must override this, as NewGeAdapter
		// does.
		ImageLoader.getInstance().displayImage(covers[position % covers.length], iv);
	}

	@Override
	public int getCount() {
		return Math.min(itemSize, items.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.music_adapter_sample, null);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		TextView tv = (TextView) convertView.findViewById(R.id.tv);
		convertView.findViewById(R.id.bofang).setVisibility(View.GONE);
		showCover(iv, position);
		tv.setText(name(items.get(position)));
		return convertView;
	}
}
