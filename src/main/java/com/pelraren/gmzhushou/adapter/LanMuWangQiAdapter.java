/*
 * Shows the titles of a column's past entries as one-line rows, reusing each row's TextView
 * through a ViewHolder.
 */
package com.pelraren.gmzhushou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.GetPastColumns;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * 栏目往期内容适配器
 *
 */
public class LanMuWangQiAdapter extends BaseAdapter {
    public List<GetPastColumns.GetPastColumns1.GetPastColumns11> pastinfo;
    public Activity activity;

    public LanMuWangQiAdapter(Activity activity, List<GetPastColumns.GetPastColumns1.GetPastColumns11> past) {
        this.activity = activity;
        this.pastinfo = past;
    }

    /**
     * Uses notifyDataSetInvalidated instead of notifyDataSetChanged, which tells the list that the
     * old data is no longer valid rather than merely changed.
     */
    public void datachange(List<GetPastColumns.GetPastColumns1.GetPastColumns11> pastinfo) {
        this.pastinfo = pastinfo;
        notifyDataSetInvalidated();

    }

    @Override
    public int getCount() {
        return pastinfo.size();
    }

    @Override
    public GetPastColumns.GetPastColumns1.GetPastColumns11 getItem(int position) {
        return pastinfo.get(position);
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
            convertView = View.inflate(activity, R.layout.ming_ren_xiang_qing, null);
            vi.tv = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(vi);
        } else {
            vi = (ViewHolder) convertView.getTag();
        }
        // Only the title of each entry is shown.
        GetPastColumns.GetPastColumns1.GetPastColumns11 data = pastinfo.get(position);
        vi.tv.setText(data.title);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv;
    }
}
