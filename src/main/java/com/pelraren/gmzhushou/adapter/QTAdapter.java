/*
 * Grid adapter for radio categories. The name comes from each QingTingSortInfo.Data, and the icon
 * is a drawable resource id taken from mUrlIndex at the same position. dataChange swaps the
 * categories but not the icons, so the two lists must stay in the same order.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelraren.qttx.QingTingSortInfo;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * Grid of radio categories: icon (by position, from the icon list) and name.
 */
public class QTAdapter extends BaseAdapter {
	private Context context;
	private List<QingTingSortInfo.Data> mDatas;
	/**
	 * Drawable resource ids, matched to categories by position.
	 */
	private List<Integer> mUrlIndex;
	private boolean isAll;

	public QTAdapter(Context context, List<QingTingSortInfo.Data> datas, List<Integer> urlIndex, boolean isAll) {
		this.context = context;
		this.mDatas = datas;
		this.mUrlIndex = urlIndex;
		this.isAll = isAll;
	}

	public void dataChange(List<QingTingSortInfo.Data> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public QingTingSortInfo.Data getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qt_list_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		tv.setText(mDatas.get(position).name);
		// A missing index list, or a position past its end, clears the icon so a recycled cell
		// does not keep another category's icon. For example, 8 icons for 10 categories leave
		// positions 8 and 9 blank.
		if (mUrlIndex != null && position < mUrlIndex.size()) {
			iv.setImageResource(mUrlIndex.get(position));
		} else {
			iv.setImageDrawable(null);
		}
		return convertView;
	}
}
