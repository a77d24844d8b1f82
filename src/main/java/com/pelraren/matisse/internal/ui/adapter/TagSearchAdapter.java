/*
 * Drives a tag search screen in two modes chosen by isSearch. Outside search mode, an optional
 * first row holds the history tags, which a wrapping flexbox lays out in a nested RecyclerView fed
 * by a HotTagsAdapter; one product row per hot tag follows. In search mode, each row shows one
 * search result. getItemCount and getItemViewType derive the row layout from isSearch and from
 * whether history is non-empty, and the bind methods turn row positions back into list indices.
 * Item taps and the clear-history action go to one OnTagClickListener, which is also handed to the
 * nested adapter.
 */
package com.pelraren.matisse.internal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.pelraren.matisse.R;
import com.pelraren.matisse.bean.TagBean;
import com.pelraren.matisse.internal.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on when creating and binding holders.
     * SEARCH and HOT_SEARCH share the product layout and holder class.
     */
    private final int HISTORY_SEARCH = 0;
    private final int HOT_SEARCH = 1;
    private final int SEARCH = 2;
    private Context mContext;
    /**
     * The capacity of 5 only sizes the initial array. setHistorySearchData replaces this list, and
     * the same list also backs the nested hotTagsAdapter.
     */
    private ArrayList<TagBean> historySearchData = new ArrayList<>(5);
    private List<TagBean> hotSearchData = new ArrayList<>();
    private List<TagBean> searchData = new ArrayList<>();

    private FlexboxLayoutManager flexboxLayoutManager;

    private OnTagClickListener onTagClickListener;
    /**
     * When true, every row is a SEARCH row over searchData. When false, the history row and the
     * hot tags are shown.
     */
    private boolean isSearch = false;
    private ImageLoader imageLoader;
    private HotTagsAdapter hotTagsAdapter;

    public TagSearchAdapter(Context context) {
        this.mContext = context;
        imageLoader = new ImageLoader(mContext);
        hotTagsAdapter = new HotTagsAdapter(mContext);
        // Chips run left to right, wrap to a new line when a line is full and pack toward the
        // start.
        flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    }

    /**
     * Both this adapter and the nested one are refreshed, because the history row's presence and
     * the offset of the hot rows both depend on this list.
     */
    public void setHistorySearchData(ArrayList<TagBean> historySearchData) {
        this.historySearchData = historySearchData;
        hotTagsAdapter.setHistorySearchData(historySearchData);
        notifyDataSetChanged();
    }

    public void setHotSearchData(List<TagBean> hotSearchData) {
        this.hotSearchData = hotSearchData;
        notifyDataSetChanged();
    }

    /**
     * Setting results also switches into search mode; setSearch(false) returns to history and hot
     * tags.
     */
    public void setSearchData(List<TagBean> searchData) {
        this.searchData = searchData;
        isSearch = true;
        notifyDataSetChanged();
    }

    public void setSearch(boolean activated) {
        isSearch = activated;
        notifyDataSetChanged();
    }

    /**
     * The nested adapter gets the same listener, so taps on history chips reach the same callback
     * as product taps.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        hotTagsAdapter.setOnTagClickListener(onTagClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HISTORY_SEARCH:
                View searchTags = layoutInflater.inflate(R.layout.view_tags_search_history, viewGroup, false);
                holder = new SearchHistoryViewHolder(searchTags);
                break;
            case HOT_SEARCH:
                View product = layoutInflater.inflate(R.layout.item_product_for_tag, viewGroup, false);
                holder = new HotSearchViewHolder(product);
                break;
            case SEARCH:
                View productSearch = layoutInflater.inflate(R.layout.item_product_for_tag, viewGroup, false);
                holder = new HotSearchViewHolder(productSearch);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case HISTORY_SEARCH:
                bindHistorySearch((SearchHistoryViewHolder) viewHolder, position);
                break;
            case HOT_SEARCH:
                bindHotSearch((HotSearchViewHolder) viewHolder, position);
                break;
            case SEARCH:
                bindSearch((HotSearchViewHolder) viewHolder, position);
                break;
            default:
                break;
        }
    }

    /**
     * 搜索历史展示
     *
     * @param holder
     * @param position
     */
    private void bindHistorySearch(SearchHistoryViewHolder holder, int position) {
        // Each bind of the history row reattaches the single shared layout manager and nested
        // adapter instead of creating new ones per holder.
        holder.rvHistory.setLayoutManager(flexboxLayoutManager);
        holder.rvHistory.setAdapter(hotTagsAdapter);
        holder.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onTagClickListener) {
                    onTagClickListener.onClearHistory();
                }
            }
        });
    }

    /**
     * 热门搜索和历史商品展示
     *
     * @param holder
     * @param position
     */
    private void bindHotSearch(HotSearchViewHolder holder, int position) {
        // Hot rows never show the spacer or the no-more tip.
        holder.placeView.setVisibility(View.GONE);
        holder.tvNoMoreTip.setVisibility(View.GONE);
        TagBean data = null;
        // When there is history, row 0 is the history row and the hot rows shift by one. Row 1
        // then reads hot index 0 and is the only row that shows the title. Without history, row 0
        // reads index 0 and shows the title.
        if (historySearchData != null && historySearchData.size() > 0) {
            holder.tvTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            data = hotSearchData.get(position - 1);
        } else {
            holder.tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            data = hotSearchData.get(position);
        }
        String name = "";
        String cover = "";
        // A null tag or a missing cover file leaves an empty URL, which loadThumbnail receives
        // together with the default product drawable.
        if (data != null) {
            name = data.getName();
            cover = data.getCover() != null
                    && data.getCover().getFile() != null ?
                    data.getCover().getFile().getUrl() : "";
        }
        holder.tvName.setText(name);
        imageLoader.loadThumbnail(200, R.drawable.ic_product_default, holder.ivProduct, cover);
        // The anonymous listener needs an effectively final reference, and data is reassigned
        // above.
        TagBean finalData = data;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onTagClickListener) {
                    onTagClickListener.onItemClick(position, finalData);
                }
            }
        });
    }

    /**
     * 搜索展示
     *
     * @param holder
     * @param position
     */
    private void bindSearch(HotSearchViewHolder holder, int position) {
        // Only the first result shows the spacer above it, and only the last shows the no-more
        // tip. Both are set on every bind because holders are recycled between positions.
        if (position == 0){
            holder.placeView.setVisibility(View.VISIBLE);
        } else{
            holder.placeView.setVisibility(View.GONE);
        }

        if (position == searchData.size() - 1) {
            holder.tvNoMoreTip.setVisibility(View.VISIBLE);
        } else {
            holder.tvNoMoreTip.setVisibility(View.GONE);
        }

        TagBean data = searchData.get(position);
        holder.tvTitle.setVisibility(View.GONE);

        holder.tvName.setText(data.getName());
        // Search results take the thumbnail from getShowImgUrl, while hot rows read the cover file
        // URL.
        imageLoader.loadThumbnail(200, R.drawable.ic_product_default, holder.ivProduct, data.getShowImgUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onTagClickListener) {
                    onTagClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: two history tags and four hot tags give five rows, and no history gives four.
        // In search mode only searchData counts.
        if (isSearch) {
            return searchData.size();
        } else {
            if (historySearchData != null && historySearchData.size() > 0) {
                return hotSearchData.size() + 1;
            } else {
                return hotSearchData.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSearch) {
            return SEARCH;
        } else {
            // Only position 0 can be the history row, and only when history is non-empty, which
            // matches the +1 in getItemCount.
            if (position == 0 && historySearchData != null && historySearchData.size() > 0) {
                return HISTORY_SEARCH;
            } else {
                return HOT_SEARCH;
            }
        }
    }

    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvHistory;
        private ImageView ivClear;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);
            rvHistory = itemView.findViewById(R.id.rv_tags);
            ivClear = itemView.findViewById(R.id.iv_clear);
        }
    }

    class HotSearchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvName;
        private ImageView ivProduct;
        /**
         * This field hides the base ViewHolder itemView, so the bind methods attach click
         * listeners to the ll_product view rather than to the whole row.
         */
        private View itemView;
        private View placeView;
        private View tvNoMoreTip;

        HotSearchViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            ivProduct = itemView.findViewById(R.id.iv_cover);
            this.itemView = itemView.findViewById(R.id.ll_product);
            this.placeView = itemView.findViewById(R.id.place_view);
            this.tvNoMoreTip = itemView.findViewById(R.id.tv_no_more);
        }
    }

    /**
     * onItemClick fires with the row position for history chips, hot rows and search results
     * alike. onClearHistory comes from the clear icon in the history row.
     */
    public interface OnTagClickListener {
        void onItemClick(int position, TagBean tag);

        void onClearHistory();
    }
}
