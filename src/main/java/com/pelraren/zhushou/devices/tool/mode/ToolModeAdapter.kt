/*
 * Binds mode rows that show a title and a selection mark, colored by the item's dark or light
 * style. Rows are matched by BaseItem.id and redrawn when their ModeItem data differs.
 */
package com.pelraren.zhushou.devices.tool.mode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolModeItemBinding

class ToolModeAdapter: BaseListAdapter<BaseItem<ModeItem>,ToolModeItemBinding>(
    ItemDiffCallback()
) {
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<ModeItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<ModeItem>, newItem: BaseItem<ModeItem>): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseItem<ModeItem>, newItem: BaseItem<ModeItem>): Boolean =
            newItem.data == oldItem.data
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ToolModeItemBinding {
        return ToolModeItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItemView(viewBing: ToolModeItemBinding, item: BaseItem<ModeItem>, position: Int) {
        viewBing.title.text = item.data.title
        ViewExt.run { viewBing.title.setTextFontMiSans() }
        // The title color depends only on style, not on selection.
        viewBing.title.setTextColor(viewBing.root.resources.getColor(if (item.data.style == "dark") R.color.white else R.color.black))
        viewBing.selected.visibility = if (item.data.isSelected) View.VISIBLE else View.GONE
        // The mark's icon is chosen by style alone and is loaded on every bind, even when the mark
        // is hidden.
        viewBing.selected.load(if (item.data.style == "dark")R.drawable.icon_selected_blue else R.drawable.icon_selected_gray_blue)
    }

    override fun unBindItemView(viewBing: ToolModeItemBinding) {}
}
