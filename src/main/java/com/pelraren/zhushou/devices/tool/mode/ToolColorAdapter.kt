/*
 * Binds light-mode tiles into a list. Each row shows a title, an icon with rounded corners and a
 * selection frame, all colored by the item's dark or light style. Rows are matched by BaseItem.id
 * and redrawn when their ColorItem data differs.
 */
package com.pelraren.zhushou.devices.tool.mode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolBrightColorItemBinding

class ToolColorAdapter: BaseListAdapter<BaseItem<ColorItem>,ToolBrightColorItemBinding>(
    ItemDiffCallback()
) {
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<ColorItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<ColorItem>, newItem: BaseItem<ColorItem>): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseItem<ColorItem>, newItem: BaseItem<ColorItem>): Boolean =
            newItem.data == oldItem.data
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ToolBrightColorItemBinding {
        return ToolBrightColorItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItemView(viewBing: ToolBrightColorItemBinding, item: BaseItem<ColorItem>, position: Int) {
        viewBing.title.text = item.data.title
        ViewExt.run { viewBing.title.setTextFontMiSans() }
        // The corner radius is 8 dp converted to pixels with the app's display density, e.g. 24 px
        // at density 3.
        viewBing.icon.load(item.data.icon){
            transformations(
                RoundedCornersTransformation(
                    App.instance.resources.displayMetrics.density * 8
                )
            )
        }
        // Any style other than "dark" gets the light colors; in both styles the title is dimmed
        // when the tile is not selected.
        if (item.data.style == "dark"){
            viewBing.title.setTextColor(viewBing.root.resources.getColor(if (item.data.isSelected) R.color.white else R.color.white_50))
            viewBing.selected.setBackgroundResource(R.drawable.color_selected_dark)
        }else {
            viewBing.title.setTextColor(viewBing.root.resources.getColor(if (item.data.isSelected) R.color.black else R.color.gray_bcbcc2))
            viewBing.selected.setBackgroundResource(R.drawable.color_selected_light)
        }
        // An unselected tile's frame is removed from layout, not just made invisible.
        viewBing.selected.visibility = if (item.data.isSelected) View.VISIBLE else View.GONE
    }

    override fun unBindItemView(viewBing: ToolBrightColorItemBinding) {}
}
