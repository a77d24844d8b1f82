/*
 * Stand-in for the maker's banner view pager library (com.pelraren.banner, a BannerViewPager
 * that no registry serves): the view holder of one banner page.
 */
package com.pelraren.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
