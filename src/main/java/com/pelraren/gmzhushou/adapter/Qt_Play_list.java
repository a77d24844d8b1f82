/*
 * Play-list rows of radio programmes in qtfm_list_item, showing the title and a minutes:seconds
 * length. The length appears only when showTime was set at construction. The list reference is
 * fixed when the adapter is built.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.qttx.QingTingListInfo;
import com.pelraren.zhushou.R;

import java.util.List;

public class Qt_Play_list extends BaseAdapter {
	private Activity activity;
	private List<QingTingListInfo.Data> mDatas;
	private boolean showTime;

	public Qt_Play_list(Activity activity, List<QingTingListInfo.Data> datas, boolean showTime) {
		this.activity = activity;
		this.mDatas = datas;
		this.showTime = showTime;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public QingTingListInfo.Data getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.qtfm_list_item, null);
		}
		QingTingListInfo.Data data = mDatas.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(data.title);
		TextView time = (TextView) convertView.findViewById(R.id.tv_time);
		// GONE also frees the time's space in the row. The text below is still set, just hidden.
		time.setVisibility(showTime ? View.VISIBLE : View.GONE);
		// duration is treated as seconds: 59 gives 00:59 and 600 gives 10:00.
		time.setText(String.format("%02d:%02d", data.duration / 60, data.duration % 60));
		return convertView;
	}
}
