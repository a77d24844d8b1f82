/*
 * Binds each hot topic into a list row, showing its name, view count and content count, and gives
 * the rows at positions 0 to 2 a fixed background color and a ranked tag icon chosen by the item's
 * tag. The adapter base class calls createBindView to inflate a row and onBindItemView to fill it,
 * and uses ItemDiffCallback to match old and new items when the list is replaced.
 */
package com.pelraren.zhushou.community.hot

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.api.model.community.HotTopic
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.databinding.HotTopicItemBinding

class HotTopicAdapter : BaseRawListAdapter<HotTopic.Data, HotTopicItemBinding>(
    ItemDiffCallback()
) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HotTopicItemBinding {
        // Inflates without attaching to the parent, leaving it to the list to add the row.
        return HotTopicItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: HotTopicItemBinding,
        item: HotTopic.Data,
        position: Int
    ) {

        viewBing.apply {
            tvSectionName.text = item.name
            tvSectionBrowse.text = "${item.pageView}次浏览 ·"
            tvSectionContent.text = "${item.articleNum}条内容"

            // Positions from 3 on get no color call here, so for example a row bound at position 4
            // keeps whatever background it already has.
            when (position) {
                0 -> clHotTopic.setBackgroundColor(Color.parseColor("#667799"))
                1 -> clHotTopic.setBackgroundColor(Color.parseColor("#AD7B90"))
                2 -> clHotTopic.setBackgroundColor(Color.parseColor("#54C291"))
            }

            // Runs before the tag check so each bind starts with the tag shown; every branch below
            // that loads no icon calls gone().
            ivSectionTag.visibility()
            // Only the first three positions get a ranked tag icon
            when (item.tag) {
                "hot" -> {
                    // Position picks the rank: tag "hot" at position 1 loads hot_2, while the same
                    // tag at position 3 hides the icon.
                    when (position) {
                        0 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.hot_1)
                        1 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.hot_2)
                        2 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.hot_3)
                        else -> ivSectionTag.gone()
                    }
                }
                "new" -> {
                    when (position) {
                        0 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.new_1)
                        1 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.new_2)
                        2 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.new_3)
                        else -> ivSectionTag.gone()
                    }
                }
                "price" -> {
                    when (position) {
                        0 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.price_1)
                        1 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.price_2)
                        2 -> ivSectionTag.load(com.pelraren.zhushou.res.R.drawable.price_3)
                        else -> ivSectionTag.gone()
                    }
                }
                else -> {
                    // Any other tag hides the icon, even in the top three rows.
                    ivSectionTag.gone()
                }
            }
        }
    }

    override fun unBindItemView(viewBing: HotTopicItemBinding) {
    }

    /**
     * Items count as the same topic when _id matches, and as unchanged only when the whole
     * HotTopic.Data equals the old one.
     */
    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<HotTopic.Data>() {
        override fun areItemsTheSame(
            oldItem: HotTopic.Data,
            newItem: HotTopic.Data
        ): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: HotTopic.Data,
            newItem: HotTopic.Data
        ): Boolean {
            return oldItem == newItem
        }
    }
}
