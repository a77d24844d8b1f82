/*
 * Binds SmartToolItem entries into one of two row layouts, chosen by the item's view type, which
 * is a layout resource id. The dark dialog's tool grid and app strip both use this adapter. The
 * diff callback lets each submitted list update only the entries that changed.
 */
package com.pelraren.zhushou.devices.tool.smart

import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import coil.loadAny
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.SmartToolItemBinding
import com.pelraren.zhushou.devices.databinding.SmartToolLightItemBinding

class SmartToolAdapter : BaseMultiAdapter<BaseItem<SmartToolItem>>(ItemDiffCallback()) {

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // The view type is the layout id set on each BaseItem, and unknown ids fall back to the
        // dark item binding.
        return when (viewType) {
            R.layout.smart_tool_item -> SmartToolItemBinding.bind(view)
            R.layout.smart_tool_light_item -> SmartToolLightItemBinding.bind(view)
            else -> SmartToolItemBinding.bind(view)
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {}

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<SmartToolItem>, position: Int) {
        val item = item.data
        when (viewBing) {
            is SmartToolItemBinding -> {
                // Both images are cleared first so that a recycled row does not show the previous
                // item's icon while the new one loads.
                viewBing.toolIcon.setImageDrawable(null)
                viewBing.toolBg.setImageDrawable(null)
                viewBing.toolName.text = item.name
                // app icons fill the round background instead of the tool icon slot
                if (item.type == "app") {
                    viewBing.toolBg.loadAny(item.icon,
                        builder = {
                            this.transformations(CircleTransformation())
                        })
                } else {
                    viewBing.toolIcon.loadAny(item.icon)
                    // For non-app entries, the active flag drives the background's selected state.
                    viewBing.toolBg.isSelected = item.active
                }
            }
            is SmartToolLightItemBinding -> {
                viewBing.toolIcon.loadAny(item.icon)
                viewBing.toolName.text = item.name
                // In the light layout, the active flag only changes the color of the name.
                if (item.active) {
                    viewBing.toolName.setTextColor(viewBing.root.resources.getColor(R.color.smart_tool_text_active))
                } else {
                    viewBing.toolName.setTextColor(viewBing.root.resources.getColor(R.color.black))
                }
            }
        }
    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<SmartToolItem>>() {

        override fun areItemsTheSame(oldItem: BaseItem<SmartToolItem>, newItem: BaseItem<SmartToolItem>): Boolean {
            // Identity is the display name, so the add entry keeps its identity when the app list
            // is resubmitted. Going from [add] to [app1, app2, add] inserts two rows ahead of it,
            // and two items with the same name count as one.
            return oldItem.data.name == newItem.data.name
        }

        override fun areContentsTheSame(oldItem: BaseItem<SmartToolItem>, newItem: BaseItem<SmartToolItem>): Boolean {
            // Rows with the same name are rebound only when their SmartToolItem values are not
            // equal.
            return newItem.data == oldItem.data
        }
    }
}
