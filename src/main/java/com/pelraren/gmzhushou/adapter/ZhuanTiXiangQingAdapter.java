/*
 * Grid adapter over a topic's title entries, each cell showing a picture from pic_url loaded by
 * ImageLoader and the title, in the renmingsousuo_result layout. dataChange swaps the list by
 * reference and redraws, and a null list would make getCount throw.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.GetZhuanTiXiangQing;
import com.pelraren.zhushou.R;

import java.util.List;

/** A topic's titles in a grid: picture and title. */
public class ZhuanTiXiangQingAdapter extends BaseAdapter {

	private final Activity activity;
	private List<GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11> info;

	public ZhuanTiXiangQingAdapter(Activity activity, List<GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11> info) {
		this.activity = activity;
		this.info = info;
	}

	public void dataChange(List<GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11> info) {
		this.info = info;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count follows the list as it stands, so entries the caller adds to it show after the
		// next redraw.
		return info.size();
	}

	@Override
	public GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11 getItem(int position) {
		return info.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.renmingsousuo_result, null);
		}
		GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11 item = info.get(position);
		// The picture is requested on every bind, so a recycled cell is pointed at this entry's
		// picture, not its last one's.
		ImageLoader.getInstance().displayImage(item.pic_url, (ImageView) convertView.findViewById(R.id.imageview));
		((TextView) convertView.findViewById(R.id.textview)).setText(item.title);
		return convertView;
	}
}
