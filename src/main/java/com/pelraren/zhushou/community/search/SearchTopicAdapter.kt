/*
 * Shows hot-topic search results as list rows, each with the topic name after a "#" and an
 * optional tag badge. The base list adapter takes the diff callback in its constructor. That
 * callback matches rows by `_id` and redraws a row only when the two items are not equal.
 */
package com.pelraren.zhushou.community.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.model.community.HotTopic
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.CommunitySearchTopicItemBinding

class SearchTopicAdapter :
    BaseRawListAdapter<HotTopic.Data, CommunitySearchTopicItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommunitySearchTopicItemBinding {
        return CommunitySearchTopicItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Every branch sets the icon's visibility as well as its image. Recycled rows keep their old
     * state, so a row that showed a "hot" badge and is rebound to an untagged topic would keep the
     * badge if `gone()` were not called.
     */
    override fun onBindItemView(
        viewBing: CommunitySearchTopicItemBinding,
        item: HotTopic.Data,
        position: Int
    ) {
        viewBing.topicTitle.text = "#${item.name}"

        // 设置标签图片
        when (item.tag) {
            "hot" -> {
                viewBing.topicIcon.visibility()
                viewBing.topicIcon.setImageResource(R.mipmap.label_hot)
            }
            "new" -> {
                viewBing.topicIcon.visibility()
                viewBing.topicIcon.setImageResource(R.mipmap.label_new)
            }
            "price" -> {
                viewBing.topicIcon.visibility()
                viewBing.topicIcon.setImageResource(R.mipmap.label_price)
            }
            else -> {
                viewBing.topicIcon.gone()
            }
        }
    }

    override fun unBindItemView(viewBing: CommunitySearchTopicItemBinding) {}

    class ItemDiffCallback : SameModelDiffCallback<HotTopic.Data>() {
        override fun areItemsTheSame(
            oldItem: HotTopic.Data,
            newItem: HotTopic.Data
        ): Boolean {
            // Two items are the same row when their `_id` values match, even if the name or tag
            // has changed.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: HotTopic.Data,
            newItem: HotTopic.Data
        ): Boolean {
            // This uses the `equals` of `HotTopic.Data`, so any difference it detects causes the
            // matched row to be rebound.
            return oldItem == newItem
        }
    }
}
