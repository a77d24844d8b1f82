/*
 * Shows the stored history tags as a flat list of clickable text chips, newest first.
 * TagSearchAdapter hands in the shared history list and the click listener, then attaches this
 * adapter to its history row. onCreateViewHolder inflates one chip, and onBindViewHolder maps each
 * row position onto the list counting from its end. A tap forwards the row position and the tag to
 * the listener.
 */
package com.pelraren.matisse.internal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.matisse.R;
import com.pelraren.matisse.bean.TagBean;

import java.util.ArrayList;

public class HotTagsAdapter extends RecyclerView.Adapter {
    /**
     * setHistorySearchData replaces this reference rather than copying the list, so later changes
     * to the caller's list appear after the next refresh.
     */
    private ArrayList<TagBean> historySearchData = new ArrayList<>();

    private Context context;

    private TagSearchAdapter.OnTagClickListener onTagClickListener;

    public HotTagsAdapter(Context context) {
        this.context = context;
    }

    public void setHistorySearchData(ArrayList<TagBean> historySearchData) {
        this.historySearchData = historySearchData;
        notifyDataSetChanged();
    }

    public void setOnTagClickListener(TagSearchAdapter.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_search_history_tag, parent, false);
        return new HistoryTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTagData((HistoryTagsViewHolder) holder, position);
    }

    /**
     * Row 0 reads the last list entry. With three tags, positions 0, 1 and 2 read indices 2, 1 and
     * 0.
     */
    private void bindTagData(HistoryTagsViewHolder holder, int position) {
        // Newest tags are stored last, so show the list in reverse order
        TagBean data = historySearchData.get(historySearchData.size() - 1 - position);

        holder.tvTag.setText(data.getTagName());

        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset, and taps are then ignored. It receives the row
                // position, not the list index.
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historySearchData.size();
    }

    class HistoryTagsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;
        HistoryTagsViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
