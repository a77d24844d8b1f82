/*
 * Drives the single list of a search screen in one of two modes: a browse mode with an optional
 * history block followed by hot-tag products, and a result mode that lists search results. The
 * isSearch flag picks the mode; setSearchData turns result mode on and setSearch toggles it, and
 * each call refreshes the whole list. In browse mode, a non-empty history list adds one leading
 * row that hosts a nested RecyclerView driven by a shared HotTagsAdapter, which shifts every hot
 * item down by one position. Taps on items and on the clear-history button go to one
 * OnTagClickListener, which is also handed to the nested adapter.
 */
package com.pelraren.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.bean.TagBean;
import com.pelraren.uttils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索过程adapter
 */
public class TagSearchAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int HISTORY_SEARCH = 0;
    private final int HOT_SEARCH = 1;
    private final int SEARCH = 2;
    private ArrayList<TagBean> historySearchData = new ArrayList<>(5);
    private List<TagBean> hotSearchData = new ArrayList<>();
    private List<TagBean> searchData = new ArrayList<>();
    /**
     * False shows the history and hot items; true shows only searchData.
     */
    private boolean isSearch = false;
    private ImageLoader imageLoader;
    private Context mContext;
    private HotTagsAdapter hotTagsAdapter;
    private OnTagClickListener onTagClickListener;
    private  FlexboxLayoutManager flexboxLayoutManager;//历史搜索layoutManager

    public TagSearchAdapter(Context context) {
        mContext = context;
        imageLoader = new ImageLoader(context);
        hotTagsAdapter = new HotTagsAdapter(mContext);

        // Created once and reused for the history row, laying tags out in rows from the start edge
        // and wrapping to a new line when a row is full.
        flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    }

    public void setHistorySearchData(ArrayList<TagBean> list) {
        this.historySearchData = list;
        // The nested adapter gets the same list, so the history row and the count logic here read
        // the same data.
        hotTagsAdapter.setHistorySearchData(list);
        notifyDataSetChanged();
    }

    public void setHotSearchData(List<TagBean> list) {
        this.hotSearchData = list;
        notifyDataSetChanged();
    }

    public void setSearchData(List<TagBean> list) {
        this.searchData = list;
        // Entering result mode here means callers need setSearch(false) to return to the history
        // and hot view.
        isSearch = true;
        notifyDataSetChanged();
    }

    public void setSearch(boolean search) {
        isSearch = search;
        notifyDataSetChanged();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        // Forwarded so that taps on history tags inside the nested list reach the same listener.
        hotTagsAdapter.setOnTagClickListener(onTagClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (type) {
            case HISTORY_SEARCH:
                return new SearchHistoryViewHolder(inflater.inflate(R.layout.view_tags_search_history, viewGroup, false));
            case HOT_SEARCH:
                return new HotSearchViewHolder(inflater.inflate(R.layout.item_product_for_tag, viewGroup, false));
            // Search results reuse the hot-item layout and holder; bindSearch switches off the
            // title and controls the spacer and the end tip.
            case SEARCH:
                return new HotSearchViewHolder(inflater.inflate(R.layout.item_product_for_tag, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the current state rather than read from the holder, so it
        // must match the type the holder was created for.
        int type = getItemViewType(position);
        switch (type) {
            case HISTORY_SEARCH:
                bindHistorySearch((SearchHistoryViewHolder) viewHolder, position);
                break;
            case HOT_SEARCH:
                bindHotSearch((HotSearchViewHolder) viewHolder, position);
                break;
            case SEARCH:
                bindSearch((HotSearchViewHolder) viewHolder, position);
                break;
        }
    }

    private void bindHistorySearch(SearchHistoryViewHolder viewHolder, final int position) {
        /**
         * 历史搜索列表
         */
        viewHolder.rvHistory.setLayoutManager(flexboxLayoutManager);
        // The same adapter and layout manager instances are attached each time the history row is
        // bound.
        viewHolder.rvHistory.setAdapter(hotTagsAdapter);
        viewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTagClickListener != null) {
                    onTagClickListener.onClearHistory();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void bindHotSearch(HotSearchViewHolder viewHolder, final int position) {
        viewHolder.placeView.setVisibility(View.GONE);
        viewHolder.tvNoMoreTip.setVisibility(View.GONE);
        TagBean data;
        // Must agree with getItemCount and getItemViewType. With history present, position 0 is
        // the history row, so the hot item at position 3 is hotSearchData.get(2), and the title
        // shows only on position 1, the first hot item.
        if (historySearchData != null && historySearchData.size() > 0) {
            viewHolder.tvTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            data = hotSearchData.get(position - 1);
        } else {
            // Without history, positions map directly to hot items and the title sits on position
            // 0.
            viewHolder.tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            data = hotSearchData.get(position);
        }
        viewHolder.tvName.setText(data.getName());
        // Hot items take their image URL from the cover's file, while search results use
        // getShowImgUrl.
        imageLoader.loadThumbnail(200, R.drawable.ic_product_default, viewHolder.ivProduct, data.getCover().getFile().getUrl());
        // The listener receives the adapter position and the hot item captured at bind time, not
        // the shifted list index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(position, data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void bindSearch(HotSearchViewHolder viewHolder, final int position) {
        // The spacer shows only above the first result and the no-more tip only under the last, so
        // with a single result both show on the same row.
        if (position == 0) {
            viewHolder.placeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.placeView.setVisibility(View.GONE);
        }
        if (position == searchData.size() - 1) {
            viewHolder.tvNoMoreTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNoMoreTip.setVisibility(View.GONE);
        }
        final TagBean data = searchData.get(position);
        viewHolder.tvTitle.setVisibility(View.GONE);
        viewHolder.tvName.setText(data.getName());
        imageLoader.loadThumbnail(200, R.drawable.ic_product_default, viewHolder.ivProduct, data.getShowImgUrl());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(position, data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // In result mode the history row and hot items are not counted, even if they are loaded.
        if (isSearch) {
            return searchData.size();
        } else if (historySearchData != null && historySearchData.size() > 0) {
            return hotSearchData.size() + 1;
        } else {
            return hotSearchData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSearch) {
            return SEARCH;
        } else if (position == 0 && historySearchData != null && historySearchData.size() > 0) {
            return HISTORY_SEARCH;
        } else {
            return HOT_SEARCH;
        }
    }

    class HotSearchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvName;
        private ImageView ivProduct;
        private View itemView;
        private View placeView;
        private View tvNoMoreTip;

        HotSearchViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            ivProduct = itemView.findViewById(R.id.iv_cover);
            // This field hides RecyclerView.ViewHolder.itemView with the ll_product child, so the
            // click listeners in this adapter are set on that inner view, not on the whole row.
            this.itemView = itemView.findViewById(R.id.ll_product);
            placeView = itemView.findViewById(R.id.place_view);
            tvNoMoreTip = itemView.findViewById(R.id.tv_no_more);
        }
    }

    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvHistory;
        private ImageView ivClear;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);
            // rv_tags holds the nested history list, and iv_clear is the button that triggers
            // onClearHistory.
            rvHistory = itemView.findViewById(R.id.rv_tags);
            ivClear = itemView.findViewById(R.id.iv_clear);
        }
    }

    public interface OnTagClickListener {
        /**
         * 标签点击
         */
        void onItemClick(int position, TagBean item);

        /**
         * 清除历史搜索按钮点击
         */
        void onClearHistory();
    }

}
