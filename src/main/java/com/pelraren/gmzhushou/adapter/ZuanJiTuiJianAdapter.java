/*
 * Binds a list of recommended album entries to rows that show only each entry's title, in the
 * textview of ming_ren_xiang_qing. The ViewHolder tag keeps that TextView so recycled rows skip
 * the lookup. datachange swaps the list and invalidates the attached view.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.GetAlbumRecommended;
import com.pelraren.zhushou.R;

import java.util.List;

public class ZuanJiTuiJianAdapter extends BaseAdapter {


    /**
     * Must be non-null, because getCount and getView use it without checks.
     */
    public List<GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11> tuijianInfo;
    public Activity activity;
    public ZuanJiTuiJianAdapter(Activity activity, List<GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11> tuijianInfos ) {
        this.activity = activity;
        this.tuijianInfo = tuijianInfos;
    }

    @Override
    public int getCount() {
        return tuijianInfo.size();
    }

    @Override
    public GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11 getItem(int position) {
        return tuijianInfo.get(position);
    }

    public void datachange(List<GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11> tuijianinfo ){
        this.tuijianInfo = tuijianinfo;
        // Unlike the other adapters here, this calls notifyDataSetInvalidated, which tells
        // observers that the previous data is no longer valid rather than only changed.
        notifyDataSetInvalidated();

    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vi;
        if (convertView == null) {

            vi = new ViewHolder();
            convertView = View.inflate(activity,R.layout.ming_ren_xiang_qing,null);

            vi.tv = (TextView) convertView.findViewById(R.id.textview);

            convertView.setTag(vi);
        } else {
            vi = (ViewHolder) convertView.getTag();

        }

        GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11 data = tuijianInfo.get(position);
        // Only the title is bound; the entry's other fields are not shown.
        vi.tv.setText(data.title);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv;

    }
}
