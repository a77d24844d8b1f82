/*
 * Lists selected topics as cards with a cover image, a title, a description and a background
 * colour taken from the item's data. Rows are created and filled through the base list adapter's
 * createBindView and onBindItemView. ItemDiffCallback matches items by id and compares their
 * content with equals to decide which rows to rebind.
 */
package com.pelraren.zhushou.community.guide

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.community.databinding.SelectedTopicItemBinding

class GuideSelectedTopicAdapter :
    BaseRawListAdapter<CommunityTabViewBean.Item, SelectedTopicItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SelectedTopicItemBinding {
        return SelectedTopicItemBinding.inflate(inflater, parent, false)

    }

    override fun onBindItemView(
        viewBing: SelectedTopicItemBinding,
        item: CommunityTabViewBean.Item,
        position: Int
    ) {

        viewBing.ivSelectedImg.load(item.dataInfo?.cover)
        // A colour string in any other form, or a missing one, leaves the background transparent.
        viewBing.llSelectedDetail.setBackgroundColor(Color.TRANSPARENT)
        item.dataInfo?.colorValue?.let {
            // Accepts hex strings with either prefix; "0xFF336699" becomes "#FF336699" before
            // parsing.
            if (it.startsWith("0x") || it.startsWith("#")) {
                // Color.parseColor reads #RRGGBB or #AARRGGBB, so "0x80FF0000" becomes
                // "#80FF0000", a half-transparent red.
                viewBing.llSelectedDetail.setBackgroundColor(
                    Color.parseColor(
                        it.replaceFirst(
                            "0x", "#"
                        )
                    )
                )
            }
        }
        viewBing.tvSelectedTitle.text = item.title
        viewBing.tvSelectedDesc.text = item.description
    }

    override fun unBindItemView(viewBing: SelectedTopicItemBinding) {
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
            return oldItem == newItem
        }

    }
}
