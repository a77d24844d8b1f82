package com.pelraren.gmzhushou.adapter;

import android.content.Context;

import com.baidu.music.model.TopList;

import java.util.List;

/**
 * The music page's charts (榜单): a cover and a name each, at most size of them.
 */
public class BangDanAdapter extends CoverCellAdapter<TopList> {

	public BangDanAdapter(Context context, List<TopList> items, int size, String[] covers) {
		super(context, items, size, covers);
	}

	@Override
	protected String name(TopList item) {
		return item.mName;
	}
}
