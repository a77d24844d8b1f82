/*
 * Lists community tab items as rows with a cover image and a title. The base list adapter inflates
 * each row through createBindView and fills it through onBindItemView. ItemDiffCallback tells it
 * which rows are the same item, matched by id, and whether their content changed.
 */
package com.pelraren.zhushou.community.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.community.databinding.FingerPostItemBinding

class FingerPostAdapter :
    BaseRawListAdapter<CommunityTabViewBean.Item, FingerPostItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FingerPostItemBinding {
        return FingerPostItemBinding.inflate(inflater, parent, false)

    }

    override fun onBindItemView(
        viewBing: FingerPostItemBinding,
        item: CommunityTabViewBean.Item,
        position: Int
    ) {
        // Coil cancels any earlier request on this recycled view before starting this one, so a
        // late image from a previous item does not land here.
        viewBing.ivFingerPost.load(item.dataInfo?.cover)
        viewBing.tvFingerPost.text = item.title

    }

    override fun unBindItemView(viewBing: FingerPostItemBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<CommunityTabViewBean.Item>() {

        override fun areItemsTheSame(
            oldItem: CommunityTabViewBean.Item,
            newItem: CommunityTabViewBean.Item
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CommunityTabViewBean.Item,
            newItem: CommunityTabViewBean.Item
        ): Boolean {
            // Content equality uses the item's equals, so a row is rebound only when equals
            // reports a change.
            return oldItem == newItem
        }

    }
}
