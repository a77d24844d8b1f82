/*
 * Shows service rows, each with an icon and a title taken from resource ids. A row whose load flag
 * is false stays in the adapter but is hidden. ItemDiffCallback matches rows by id and compares
 * their whole data to decide when to redraw them.
 */
package com.pelraren.zhushou.mine.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.mine.databinding.MineServiceItemBinding

class MineServiceAdapter :
    BaseListAdapter<BaseItem<MineServiceItem>, MineServiceItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MineServiceItemBinding {
        return MineServiceItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: MineServiceItemBinding,
        item: BaseItem<MineServiceItem>,
        position: Int
    ) {
        viewBing.serviceIcon.setImageResource(item.data.icon)
        viewBing.serviceTitle.setText(item.data.title)
        // GONE keeps a hidden item at its position in the list, but it takes up no space on
        // screen.
        viewBing.root.visibility = if (item.data.load ) View.VISIBLE else View.GONE
    }

    override fun unBindItemView(viewBing: MineServiceItemBinding) {
        viewBing.serviceIcon.setImageBitmap(null)
    }
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<MineServiceItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<MineServiceItem>, newItem: BaseItem<MineServiceItem>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<MineServiceItem>, newItem: BaseItem<MineServiceItem>): Boolean {
            // Data class equality covers title, icon, url and load, so changing only load still
            // redraws the row.
            return oldItem.data == newItem.data
        }
    }
}
