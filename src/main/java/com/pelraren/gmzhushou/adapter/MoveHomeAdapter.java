/*
 * Shows movie items, each with an image loaded from its image URL, its title, and a check-mark
 * overlay for a delete or select mode. The three-argument dataChange turns the mode on or off
 * through isDete and chooses the mark with isShow. Both flags apply to every row at once.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.MovieHomeItem;
import com.pelraren.zhushou.R;

import java.util.List;

public class MoveHomeAdapter extends BaseAdapter {

	private Context mContext;

	private List<MovieHomeItem> home;
	/**
	 * When true, each row shows the mark ImageView. This flag is changed only by the
	 * three-argument dataChange.
	 */
	private boolean isDete;
	/**
	 * Chooses the selected (collection_xuan) or unselected (collecton_wei) background for all
	 * marks.
	 */
	private boolean isShow;

	public MoveHomeAdapter(Context context, List<MovieHomeItem> home) {
		super();
		mContext = context;
		this.home = home;
	}

	public int getCount() {
		// A null list counts as empty, so getView and getItem are not asked for rows.
		return home != null ? home.size() : 0;

	}

	/**
	 * Replaces only the list. isDete and isShow keep their last values.
	 */
	public void dataChange(List<MovieHomeItem> ho) {
		home = ho;
		notifyDataSetChanged();
	}

	public void dataChange(boolean isDelete, List<MovieHomeItem> ho,boolean isShow) {

		isDete = isDelete;
		home = ho;
		this.isShow = isShow;
		notifyDataSetChanged();
	}

	public MovieHomeItem getItem(int position) {
		return home.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;

		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.movie_adapter, null);
			vh.iv = (ImageView) convertView.findViewById(R.id.iv);
			vh.tv = (TextView) convertView.findViewById(R.id.tv);
			vh.delete = (ImageView) convertView.findViewById(R.id.iv_dagou);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Gets the item at this position from the current list. The shared ImageLoader then loads
		// its image into the row's ImageView.
		MovieHomeItem item = home.get(position);
		ImageLoader.getInstance().displayImage(item.image, vh.iv);
		vh.tv.setText(item.title);
		// Each branch sets the mark's visibility, so a recycled view that had the mark showing is
		// hidden again when the mode is off.
		if (isDete) {
			vh.delete.setVisibility(View.VISIBLE);
			if (isShow) {
				vh.delete.setBackgroundResource(R.drawable.collection_xuan);
			}else {
				vh.delete.setBackgroundResource(R.drawable.collecton_wei);
			}
		} else {
			vh.delete.setVisibility(View.GONE);
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView iv;
		public TextView tv;
		public ImageView delete;
	}
}
