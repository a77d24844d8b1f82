/*
 * Base for list adapters over a List<T>. It keeps the context and the list, counts and fetches by
 * position, and uses the position as the id, so subclasses only draw rows.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
	protected final Context mContext;
	protected List<T> items;

	protected ItemListAdapter(Context context, List<T> items) {
		this.mContext = context;
		this.items = items;
	}

	public void dataChange(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
