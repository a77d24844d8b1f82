/*
 * Binds video entries to rows that show a title, a main picture and, when the entry has tags, a
 * badge from its first tag. A recycled row keeps its ViewHolder in the view tag, and dataChange
 * swaps the list and redraws.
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

public class ListVideioAdapter extends BaseAdapter {
    public List<VideoList.Content.Infos> channelListInfo;
    public Activity activity;

    public ListVideioAdapter(Activity activity, List<VideoList.Content.Infos> list) {
        this.activity = activity;
        this.channelListInfo = list;
    }

    @Override
    public int getCount() {
        // The row count always equals the list size, so a swapped-in list must not be null.
        return channelListInfo.size();
    }

    /**
     * Replaces the backing list and asks the list view to rebind all visible rows.
     */
    public void dataChange(List<VideoList.Content.Infos> channelListInfos) {
        this.channelListInfo = channelListInfos;
        notifyDataSetChanged();
    }

    @Override
    public VideoList.Content.Infos getItem(int position) {
        return channelListInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vi = null;
        if (convertView == null) {
            vi = new ViewHolder();
            convertView = View.inflate(activity, R.layout.list_videio_item, null);
            vi.tv = (TextView) convertView.findViewById(R.id.textview0);
            vi.iv = (ImageView) convertView.findViewById(R.id.iv);
            vi.iv1 = (ImageView) convertView.findViewById(R.id.iv2);
            convertView.setTag(vi);
        } else {
            vi = (ViewHolder) convertView.getTag();
        }
        // The item is read once and used for both the title and the images.
        VideoList.Content.Infos data = channelListInfo.get(position);
        vi.tv.setText(data.title);
        // The first tag's image is used as the badge; the badge is hidden for items without tags so
        // recycled rows do not keep an earlier one.
        if (data.tags != null && data.tags.size() > 0) {
            vi.iv1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.tags.get(0).image.pic_url, vi.iv1);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(vi.iv1);
            vi.iv1.setImageDrawable(null);
            vi.iv1.setVisibility(View.GONE);
        }
        // The main picture always comes from the entry's image URL; unlike the badge, it has no
        // empty-value branch.
        ImageLoader.getInstance().displayImage(data.image.pic_url, vi.iv);
        return convertView;
    }

    /**
     * Holds the title, main image and badge image views of one row.
     */
    public class ViewHolder {
        public TextView tv;
        public ImageView iv, iv1;
    }
}
