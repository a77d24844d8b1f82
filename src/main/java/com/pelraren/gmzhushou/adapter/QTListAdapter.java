/*
 * Grid of one category's channels, each cell showing a title and a medium cover loaded by Glide.
 * Cells keep their views in a ViewHolder stored as the view's tag, so recycled cells skip the
 * findViewById lookups. dataChange replaces the list and redraws.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelraren.qttx.QingTingChannelInfo;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * Grid of one radio category's channels: cover and title.
 */
public class QTListAdapter extends BaseAdapter {
    public Activity activity;
    public List<QingTingChannelInfo.Data> mDatas;

    public QTListAdapter(Activity activity, List<QingTingChannelInfo.Data> data) {
        this.activity = activity;
        this.mDatas = data;
    }

    public void dataChange(List<QingTingChannelInfo.Data> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public QingTingChannelInfo.Data getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vi;
        if (convertView == null) {
            vi = new ViewHolder();
            convertView = View.inflate(activity, R.layout.qt_list_item, null);
            vi.tv = (TextView) convertView.findViewById(R.id.tv_name);
            vi.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(vi);
        } else {
            // The tag is set only on cells inflated above, so convertView must come from this
            // adapter.
            vi = (ViewHolder) convertView.getTag();
        }
        QingTingChannelInfo.Data data = mDatas.get(position);
        vi.tv.setText(data.title);
        if (data.thumbs != null && data.thumbs.medium_thumb != null) {
            Glide.with(activity).load(data.thumbs.medium_thumb).into(vi.iv);
        } else {
            // Loading null when there is no thumbnail clears the view's earlier request and image,
            // so a recycled cell does not show another channel's cover.
            Glide.with(activity).load((String) null).into(vi.iv);
        }
        return convertView;
    }

    /**
     * Inner, non-static holder: each instance keeps a reference to its adapter.
     */
    public class ViewHolder {
        public TextView tv;
        public ImageView iv;
    }
}
