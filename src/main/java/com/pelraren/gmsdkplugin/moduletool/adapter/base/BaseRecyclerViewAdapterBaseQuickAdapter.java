/*
 * Extends BaseQuickAdapter with an optional Context and one item-click listener that subclasses
 * can use. The constructors mirror the library ones, and three of them also store the context.
 * This class only stores the listener and never calls it itself.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseRecyclerViewAdapterBaseQuickAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Null unless one of the constructors that take a Context was used.
     */
    public Context mAContext;

    public RecyclerItemClickListener mRecyclerItemClickListener;

    public RecyclerItemClickListener getRecyclerItemClickListener() {
        return mRecyclerItemClickListener;
    }

    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.mRecyclerItemClickListener = recyclerItemClickListener;
    }

    public BaseRecyclerViewAdapterBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseRecyclerViewAdapterBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseRecyclerViewAdapterBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }


    public BaseRecyclerViewAdapterBaseQuickAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        this.mAContext = context;
    }

    public BaseRecyclerViewAdapterBaseQuickAdapter(List<T> data, Context context) {
        super(data);
        this.mAContext = context;
    }

    public BaseRecyclerViewAdapterBaseQuickAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mAContext = context;
    }

    public interface RecyclerItemClickListener {
        /**
         * Receives the row position and the clicked item, typed as Object so any adapter data type
         * fits.
         */
        void onClickItem(int position, Object o);
    }

}
