/*
 * Shows help items as rows. createBindView inflates one GmaxHelpItemBinding per row, and
 * onBindItemView writes an item's title and description into it. ItemDiffCallback is passed to the
 * base class and compares old and new items by id and by equality.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.model.movies.GmaxHelpBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.GmaxHelpItemBinding

/** The help page's rows: each item's title over its text. */
class GmaxHelpAdapter :
    BaseRawListAdapter<GmaxHelpBean.Item, GmaxHelpItemBinding>(ItemDiffCallback()) {

    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<GmaxHelpBean.Item>() {

        /**
         * Rows count as the same item when their ids match, even if the title or text changed.
         */
        override fun areItemsTheSame(oldItem: GmaxHelpBean.Item, newItem: GmaxHelpBean.Item): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * In Kotlin, == calls equals, so a changed title or description redraws the row.
         */
        override fun areContentsTheSame(oldItem: GmaxHelpBean.Item, newItem: GmaxHelpBean.Item): Boolean {
            return oldItem == newItem
        }
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): GmaxHelpItemBinding {
        return GmaxHelpItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: GmaxHelpItemBinding, item: GmaxHelpBean.Item, position: Int) {
        viewBing.tvHelpTitle.text = item.title
        viewBing.tvHelpContent.text = item.description
    }

    /**
     * Binding only sets text, so there is nothing to release.
     */
    override fun unBindItemView(viewBing: GmaxHelpItemBinding) {
    }
}
