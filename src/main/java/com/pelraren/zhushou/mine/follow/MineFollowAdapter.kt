/*
 * Binds follow entries to mine_follow_item rows: each row's binding comes from createBindView,
 * onBindItemView fills avatar, name and connection text, and ItemDiffCallback matches rows by item
 * id.
 */
package com.pelraren.zhushou.mine.follow

import android.view.View

import androidx.viewbinding.ViewBinding

import coil.load

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.mine.databinding.MineFollowItemBinding

class MineFollowAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return MineFollowItemBinding.bind(view)
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        // Items whose data is not a MineFollowItem leave the row untouched, which guards the cast
        // below.
        if (data !is MineFollowItem) return
        viewBing as MineFollowItemBinding
        viewBing.apply {
            userAvatar.load(data.avatar)
            userName.text = data.name
            userConnectionsState.text = data.connections
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {

    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {

        override fun areItemsTheSame(
            oldItem: BaseItem<*>,
            newItem: BaseItem<*>
        ): Boolean =
            oldItem.id == newItem.id

        /**
         * Always false, so any item matched by id is treated as changed and rebound on every list
         * submission.
         */
        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return false
        }

    }

}
