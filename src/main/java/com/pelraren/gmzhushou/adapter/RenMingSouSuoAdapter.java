/*
 * Lists each NamesSearch11 entry's name as a one-line row, reusing recycled rows through a
 * ViewHolder in the view tag; dataChange replaces the list and refreshes the view.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.NamesSearch;
import com.pelraren.zhushou.R;

import java.util.List;

public class RenMingSouSuoAdapter extends BaseAdapter {

	public Activity activity;
	public List<NamesSearch.NamesSearch1.NamesSearch11> nameinfo;

	public RenMingSouSuoAdapter(Activity activity, List<NamesSearch.NamesSearch1.NamesSearch11> nameinfos) {
		this.activity = activity;
		this.nameinfo = nameinfos;

	}

	@Override
	public int getCount() {
		// The list must not be null, since size is called on it without a check.
		return nameinfo.size();
	}

	@Override
	public NamesSearch.NamesSearch1.NamesSearch11 getItem(int position) {
		return nameinfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public class ViewHolder {
		public TextView tv;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vi;
		// A new row is inflated and tagged only when none is recycled. Otherwise the stored holder
		// is reused and only the name text changes.
		if (convertView == null) {
			vi = new ViewHolder();
			convertView = View.inflate(activity, R.layout.renmingsousuo_result, null);
			vi.tv = (TextView) convertView.findViewById(R.id.textview);

			convertView.setTag(vi);
		} else {
			vi = (ViewHolder) convertView
					.getTag();
		}
		NamesSearch.NamesSearch1.NamesSearch11 data = nameinfo.get(position);
		vi.tv.setText(data.name);
		return convertView;
	}
	/**
	 * Keeps the given list by reference and tells the list view to rebind every row.
	 */
	public void dataChange( List<NamesSearch.NamesSearch1.NamesSearch11> name) {
		this.nameinfo=name;
		notifyDataSetChanged();
	}
}
