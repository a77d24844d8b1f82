/*
 * Binds a list of video search results to rows that show each result's title and a picture loaded
 * asynchronously from its pic_url through the shared ImageLoader. Each row inflates
 * renmingsousuo_result once and caches its TextView and ImageView in a ViewHolder tag, so recycled
 * rows skip the view lookups. dataChange swaps the whole list and asks the attached view to
 * redraw.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.VideoSearch;
import com.pelraren.zhushou.R;

import java.util.List;

public class ShiPingSouSuoAdapter extends BaseAdapter {


    /**
     * Must be non-null, because getCount and getView read it without checks.
     */
    public List<VideoSearch.VideoSearch1.VideoSearch11> videoinfo;
    public Activity activity;

    public ShiPingSouSuoAdapter(Activity activity, List<VideoSearch.VideoSearch1.VideoSearch11> videoinfo) {
        this.activity = activity;
        this.videoinfo = videoinfo;

    }


    @Override
    public int getCount() {

        return videoinfo.size();
    }

    @Override
    public VideoSearch.VideoSearch1.VideoSearch11 getItem(int position) {

        return videoinfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position through getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vi;
        if (convertView == null) {

            vi = new ViewHolder();
            convertView = View.inflate(activity,R.layout.renmingsousuo_result,null);

            vi.tv = (TextView) convertView.findViewById(R.id.textview);

            vi.image = (ImageView) convertView.findViewById(R.id.imageview);

            convertView.setTag(vi);
        } else {
            vi = (ViewHolder) convertView.getTag();

        }

        VideoSearch.VideoSearch1.VideoSearch11 data = videoinfo.get(position);
        vi.tv.setText(data.title);
        ImageLoader.getInstance().displayImage(data.pic_url,vi.image);
        return convertView;
    }

    public void dataChange(List<VideoSearch.VideoSearch1.VideoSearch11> video){
        // Replaces the list wholesale, and notifyDataSetChanged makes the view call getCount and
        // getView again.
        videoinfo = video;
        notifyDataSetChanged();

    }

    public class ViewHolder {
        public TextView tv;
        public ImageView image;

    }
}
