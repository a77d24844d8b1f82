/*
 * Topic cells whose names are the strings themselves, with covers cycled and the count capped by
 * CoverCellAdapter.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;

import java.util.List;

public class ZhuanTiAdapter extends CoverCellAdapter<String> {

	public ZhuanTiAdapter(Context context, List<String> items, int size, String[] covers) {
		super(context, items, size, covers);
	}

	@Override
	protected String name(String item) {
		return item;
	}
}
