/*
 * Grid of apps from an ApplySearc answer, each cell showing the app's title and its icon loaded by
 * ImageLoader. The entries are copied into the adapter's own list, so later changes to the answer
 * object show only after dataChange.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.bean.ApplySearc;
import com.pelraren.gmzhushou.bean.ApplySearchItem;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.List;

public class HomeYingYongAdapter extends BaseAdapter {
    private final Context context;
    private final List<ApplySearchItem> items = new ArrayList<>();

    public HomeYingYongAdapter(Context context, ApplySearc data) {
        this.context = context;
        // A null answer or a null data list leaves the grid empty instead of failing.
        if (data != null && data.data != null) {
            items.addAll(data.data);
        }
    }

    /** Shows data's apps instead of the ones shown (null or an empty answer empties the grid). */
    public void dataChange(ApplySearc data) {
        items.clear();
        if (data != null && data.data != null) {
            items.addAll(data.data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ApplySearchItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given. Text and icon are set anew on every bind, so
        // no earlier app shows through.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.applyitem, null);
        ApplySearchItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tv)).setText(item.title);
        ImageLoader.getInstance().displayImage(item.icon, (ImageView) view.findViewById(R.id.iv));
        return view;
    }
}
