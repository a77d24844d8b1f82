/*
 * Shows a list of tags as clickable text rows in a RecyclerView, drawn in reverse list order. Each
 * tap is passed to the registered tag listener along with the row position, then reported to the
 * analytics helper.
 */
package com.pelraren.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.bean.TagBean;

import java.util.ArrayList;

public class HotTagsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setHistorySearchData
     * replaces this reference with the caller's list instead of copying it.
     */
    private ArrayList<TagBean> historySearchData = new ArrayList<>();
    private TagSearchAdapter.OnTagClickListener onTagClickListener;

    public HotTagsAdapter(Context context) {
        this.context = context;
    }

    public void setHistorySearchData(ArrayList<TagBean> dataBeans) {
        historySearchData = dataBeans;
        // A full refresh, since the whole list may differ from the one shown before.
        notifyDataSetChanged();
    }

    public void setOnTagClickListener(TagSearchAdapter.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_history_tag, parent, false);
        return new HistoryTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryTagsViewHolder viewHolder = (HistoryTagsViewHolder) holder;
        bindTagData(viewHolder, position);
    }

    private void bindTagData(HistoryTagsViewHolder viewHolder, final int position) {
        // Reads from the end of the list: with 3 tags, position 0 shows element 2 and position 2
        // shows element 0.
        final TagBean data = historySearchData.get(historySearchData.size() - 1 - position);
        viewHolder.tvTag.setText(data.getTagName());
        viewHolder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    // The listener receives the adapter position, not the list index, so with 3
                    // tags a tap on element 2 reports position 0 together with that tag.
                    onTagClickListener.onItemClick(position, data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return historySearchData.size();
    }

    class HistoryTagsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;

        HistoryTagsViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }

}
