/*
 * Shows community topics as tag rows in a list, each labelled with the topic name after a hash
 * sign. The base list adapter creates each row's binding through createBindView and fills it
 * through onBindItemView. It relies on ItemDiffCallback to work out which rows changed when a new
 * list is submitted.
 */
package com.pelraren.zhushou.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.community.databinding.TopicTagItemBinding

class TopicTagAdapter :
    BaseRawListAdapter<CommunityTopicBean.Topic, TopicTagItemBinding>(ItemDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): TopicTagItemBinding {
        return TopicTagItemBinding.inflate(inflater, parent, false)

    }

    override fun onBindItemView(
        viewBing: TopicTagItemBinding,
        item: CommunityTopicBean.Topic,
        position: Int
    ) {
        // A topic named "movies" shows as "#movies".
        viewBing.tvTag.text = "#${item.name}"
    }

    /**
     * Nothing is released when a row is unbound, since binding only sets text.
     */
    override fun unBindItemView(viewBing: TopicTagItemBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<CommunityTopicBean.Topic>() {

        override fun areItemsTheSame(
            oldItem: CommunityTopicBean.Topic,
            newItem: CommunityTopicBean.Topic
        ): Boolean {
            return oldItem.id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: CommunityTopicBean.Topic,
            newItem: CommunityTopicBean.Topic
        ): Boolean {
            // Uses the model's equals, so a row is rebound only when equals reports a difference.
            return oldItem == newItem
        }

    }
}
