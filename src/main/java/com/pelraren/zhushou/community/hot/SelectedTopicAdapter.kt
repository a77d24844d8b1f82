/*
 * List adapter for the selected topics. For each item it fills a cover image, a tinted detail
 * panel, a title and a description. Diffing between list updates treats topics with equal ids as
 * the same row, and their contents as unchanged only when the whole models are equal.
 */
package com.pelraren.zhushou.community.hot

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.community.databinding.SelectedTopicItemBinding

class SelectedTopicAdapter :
    BaseRawListAdapter<CommunityTopicBean.SelectedTopicRes, SelectedTopicItemBinding>(
        ItemDiffCallback()
    ) {

    override fun onBindItemView(
        viewBing: SelectedTopicItemBinding,
        item: CommunityTopicBean.SelectedTopicRes,
        position: Int
    ) {
        (viewBing.ivSelectedImg).load(item.topicCover)
        // Accepts colors given as "0x..." or "#..."; any other, or none, leaves it transparent.
        (viewBing.llSelectedDetail).setBackgroundColor(Color.TRANSPARENT)
        // Both prefixes end up in "#" form, since replaceFirst only rewrites the first "0x". For
        // example, "0xFF336699" becomes "#FF336699", and "#336699" passes through unchanged.
        item.colorValue?.let { colorValue ->
            if (colorValue.startsWith("0x") || colorValue.startsWith("#")) {
                (viewBing.llSelectedDetail).setBackgroundColor(
                    Color.parseColor(colorValue.replaceFirst("0x", "#"))
                )
            }
        }
        (viewBing.tvSelectedTitle).text = item.topicName
        (viewBing.tvSelectedDesc).text = item.topicDesc
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): SelectedTopicItemBinding {
        return SelectedTopicItemBinding.inflate(inflater,parent,false)
    }

    /**
     * Binding holds no extra resources here, so there is nothing to release when a row is unbound.
     */
    override fun unBindItemView(viewBing: SelectedTopicItemBinding) {

    }


    /**
     * Identity comes from id, so a topic whose fields change keeps its row and is only rebound,
     * not removed and re-inserted.
     */
    class ItemDiffCallback : SameModelDiffCallback<CommunityTopicBean.SelectedTopicRes>() {
        override fun areItemsTheSame(
            oldItem: CommunityTopicBean.SelectedTopicRes,
            newItem: CommunityTopicBean.SelectedTopicRes
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CommunityTopicBean.SelectedTopicRes,
            newItem: CommunityTopicBean.SelectedTopicRes
        ) = oldItem == newItem
    }
}
