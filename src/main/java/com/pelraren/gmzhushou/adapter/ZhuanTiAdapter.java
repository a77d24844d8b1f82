package com.pelraren.gmzhushou.adapter;

import android.content.Context;

import java.util.List;

/**
 * The music page's topics (专题, the service's tags): a cover and a name each, at most size of them.
 */
public class ZhuanTiAdapter extends CoverCellAdapter<String> {

	public ZhuanTiAdapter(Context context, List<String> items, int size, String[] covers) {
		super(context, items, size, covers);
	}

	@Override
	protected String name(String item) {
		return item;
	}
}
