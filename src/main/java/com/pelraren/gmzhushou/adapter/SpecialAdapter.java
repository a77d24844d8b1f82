/*
 * List of a movie special's entries from a FilmZhuanti answer. Each row shows a picture loaded by
 * ImageLoader, its title and, when showDescription is set, its description. The entries are copied
 * into the adapter's own list, and a null answer or a null data list leaves it empty.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.FilmZhuanti;
import com.pelraren.gmzhushou.bean.FilmZhuantiContent;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends BaseAdapter {
    private final Context context;
    private final boolean showDescription;
    private final List<FilmZhuantiContent> items = new ArrayList<>();

    public SpecialAdapter(Context context, FilmZhuanti data, boolean showDescription) {
        this.context = context;
        this.showDescription = showDescription;
        // Reusing dataChange fills the list at construction. Its notify call has no effect yet,
        // because no view is attached.
        dataChange(data);
    }

    /** Shows data's specials instead of the ones shown. */
    public void dataChange(FilmZhuanti data) {
        items.clear();
        if (data != null && data.getData() != null) {
            items.addAll(data.getData());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FilmZhuantiContent getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is built afresh and convertView is ignored, so no old title or picture can
        // carry over, at the price of new views on every bind.
        LinearLayout row = new LinearLayout(context);
        row.setPadding(16, 12, 16, 12);
        ImageView iv = new ImageView(context);
        // The picture box is fixed at 160 by 90 pixels, a 16:9 shape.
        row.addView(iv, new LinearLayout.LayoutParams(160, 90));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(16, 0, 0, 0);
        TextView title = new TextView(context);
        title.setText(items.get(position).title);
        texts.addView(title);
        if (showDescription) {
            TextView description = new TextView(context);
            description.setText(items.get(position).description);
            texts.addView(description);
        }
        row.addView(texts);
        ImageLoader.getInstance().displayImage(items.get(position).image, iv);
        return row;
    }
}
