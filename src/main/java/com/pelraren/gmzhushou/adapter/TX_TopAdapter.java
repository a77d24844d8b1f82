/*
 * Binds a list of channel entries to rows that show a title, a main picture and, for entries with
 * tags, a badge taken from the first tag's picture. Row views come from tx_top_adapter and keep
 * their three views in a ViewHolder tag, so recycled rows reuse them. dataChange replaces the list
 * and asks the view to rebind.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.VideoList;
import com.pelraren.zhushou.R;

import java.util.List;

public class TX_TopAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount calls size on it directly.
     */
    public List<VideoList.Content.Infos> channelListInfo;
    public Activity activity;


    public TX_TopAdapter(Activity activity,List<VideoList.Content.Infos> channelListInfos ){
        this.activity = activity;
        this.channelListInfo = channelListInfos;

    }
    @Override
    public int getCount() {
        return channelListInfo.size();
    }

    public void dataChange(List<VideoList.Content.Infos> infos) {
        channelListInfo = infos;
        notifyDataSetChanged();
    }


    @Override
    public VideoList.Content.Infos getItem(int position) {
        return channelListInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Id is 0 for every row, so position is the only way to address an entry.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vi;
        if (convertView == null) {

            vi = new ViewHolder();
            convertView = View.inflate(activity, R.layout.tx_top_adapter, null);
            //获取控件的引用
            vi.tv = (TextView) convertView.findViewById(R.id.textview0);
            vi.iv = (ImageView) convertView.findViewById(R.id.iv);
            vi.iv1 = (ImageView) convertView.findViewById(R.id.iv2);
            //设置TAG
            convertView.setTag(vi);
        } else {
            vi = (ViewHolder) convertView.getTag();
        }
        VideoList.Content.Infos data = channelListInfo.get(position);
        vi.tv.setText(data.title);
        // The badge uses only the first tag's image; a null or empty tag list hides the badge.
        vi.iv1.setVisibility(View.GONE);
        if(data.tags != null ) {
            if (data.tags.size() > 0) {
                // The badge was hidden above, so a recycled row only shows it for tagged items.
                vi.iv1.setVisibility(View.VISIBLE);
                // The first tag's image object must be non-null, or this call fails before the
                // badge loads.
                ImageLoader.getInstance().displayImage(data.tags.get(0).image.pic_url, vi.iv1);


            }
        }
        // Each entry needs a non-null image; its pic_url is loaded into the main picture on every
        // bind, recycled rows included.
        ImageLoader.getInstance().displayImage(data.image.pic_url,vi.iv);

        return convertView;

    }

    public class ViewHolder {
        public TextView tv;
        public ImageView iv;
        public ImageView iv1;

    }
}
