/*
 * Feeds a list of channel content items into list rows, each showing a title, a main picture and
 * an optional tag badge. By default only the first six items are shown; the two dataChange
 * overloads swap in a new list and choose between that capped view and the full list, then ask the
 * list to redraw. Rows are recycled through a ViewHolder kept in the view's tag, so every field is
 * set again on each bind.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.zhushou.R;

import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
    public Activity activity;
    public List<OperationalContent.cannelContent.Moduel.ContentItem> mDatas;

    public ChannelListAdapter(Activity activity, List<OperationalContent.cannelContent.Moduel.ContentItem> data) {
        this.activity = activity;
        this.mDatas = data;
    }

    /**
     * Read by getCount: false caps the row count at six, true shows every item; each dataChange
     * overload sets it along with the new list.
     */
    public boolean isMore;//表示是否显示全部数据
    @Override
    public int getCount() {
        // For example, 10 items give 6 rows when isMore is false and 10 when true, while 4 items
        // give 4 rows either way.
        if (isMore){
            return mDatas.size();
        }else{
            return mDatas.size()>6?6:mDatas.size();
        }

    }

    /**
     * Replaces the list and returns to the six-item cap before redrawing.
     */
    public void dataChange(List<OperationalContent.cannelContent.Moduel.ContentItem> datas){
        this.mDatas=datas;
        this.isMore=false;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and switches to showing every item before redrawing.
     */
    public void dataChange(List<OperationalContent.cannelContent.Moduel.ContentItem> datas,boolean isMore){
        this.mDatas=datas;
        this.isMore=true;
        notifyDataSetChanged();
    }

    @Override
    public OperationalContent.cannelContent.Moduel.ContentItem getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused, so its views must be overwritten below.
        ViewHolder vi=null;
        if(convertView==null){
            vi=new ViewHolder();
            convertView=View.inflate(activity,R.layout.tx_item,null);
            vi.tv= (TextView) convertView.findViewById(R.id.textview0);
            vi.iv= (ImageView) convertView.findViewById(R.id.iv);
            vi.iv1= (ImageView) convertView.findViewById(R.id.iv2);
            convertView.setTag(vi);
        }else {
            vi= (ViewHolder) convertView.getTag();
        }
        OperationalContent.cannelContent.Moduel.ContentItem data=mDatas.get(position);
        vi.tv.setText(mDatas.get(position).title);
        // The tag image is shown for items with tag info and hidden and cleared otherwise, so a
        // recycled row does not keep its previous tag badge.
        if (data.tag_info!=null&&!data.tag_info.tag_pic_url.equals("")){
            vi.iv1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mDatas.get(position).tag_info.tag_pic_url, vi.iv1);
        }else{
            ImageLoader.getInstance().cancelDisplayTask(vi.iv1);
            vi.iv1.setImageDrawable(null);
            vi.iv1.setVisibility(View.GONE);
        }
        // The wide picture is preferred; the square picture is used only when the wide URL is the
        // empty string.
        if (!mDatas.get(position).pic_722x354.equals("")){
            ImageLoader.getInstance().displayImage(mDatas.get(position).pic_722x354, vi.iv);
        }else{
            ImageLoader.getInstance().displayImage(mDatas.get(position).pic_354x354, vi.iv);
        }

        return convertView;
    }

    /**
     * Caches the title view, the main image and the tag badge image of one row.
     */
    public class ViewHolder{
        public TextView tv;
        public ImageView iv,iv1;
    }
}
