/*
 * Shows the items of one search result group as rows with a title, a cover picture and an optional
 * badge picture. Each row view is inflated from tx_search_item once and keeps its views in a
 * ViewHolder tag for reuse. getView fills the row from the group's list, and dataChange swaps in a
 * new group and triggers a redraw. The badge shows only when the item's tag_2 carries a non-empty
 * param, which is loaded as the badge image URL.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.VideoSearch;
import com.pelraren.zhushou.R;

public class TXAdapter extends BaseAdapter implements View.OnClickListener{

    private VideoSearch.VideoSearch1 mMovieDetils;
    private Context mcontext;

    public class ViewHolder{
        public TextView title;
        public ImageView iv;
        public ImageView iv1;
    }

    public TXAdapter(Context context,VideoSearch.VideoSearch1  movieDtils){
        mcontext = context;
        mMovieDetils = movieDtils;
    }

    public void dataChange(VideoSearch.VideoSearch1  m) {
        mMovieDetils = m;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which read the list directly, are
        // not asked for any row.
        return mMovieDetils.list != null ? mMovieDetils.list.size() : 0;
    }

    @Override
    public VideoSearch.VideoSearch1.VideoSearch11 getItem(int position) {
        return mMovieDetils.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            vh = new ViewHolder();
            convertView = View.inflate(mcontext, R.layout.tx_search_item, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.title = (TextView) convertView.findViewById(R.id.tv);
            vh.iv1 = (ImageView) convertView.findViewById(R.id.iv2);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        VideoSearch.VideoSearch1.VideoSearch11 movieHomeItem = mMovieDetils.list.get(position);
        vh.title.setText(movieHomeItem.title);
        // imgtag must be non-null, and when tag_2 is present its param must be non-null too; an
        // empty param counts as no badge.
        if(movieHomeItem.imgtag.tag_2 != null && !movieHomeItem.imgtag.tag_2.param.equals("")){
            // Visibility is set to VISIBLE here and hidden otherwise, so a recycled row does not
            // keep a badge from an earlier item.
            vh.iv1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(movieHomeItem.imgtag.tag_2.param,vh.iv1);
        }else {
            vh.iv1.setVisibility(View.GONE);
        }
        // The cover request is issued on every bind, recycled rows included.
        ImageLoader.getInstance().displayImage(movieHomeItem.pic_url, vh.iv);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}
