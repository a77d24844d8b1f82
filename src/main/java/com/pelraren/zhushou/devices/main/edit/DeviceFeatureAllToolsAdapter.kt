/*
 * A multi-type grid adapter for the all-tools screen that mixes section title rows with tool
 * cells. createBindView picks a binding from the view type, which is a layout resource id.
 * onBindItemView then dispatches on the binding's class. Tool cells show different icons, labels
 * and colors depending on whether the list is in editing mode, and an add or remove badge appears
 * only while editing. ItemDiffCallback identifies tool items by key, so changing their state
 * updates the existing cell instead of replacing it.
 */
package com.pelraren.zhushou.devices.main.edit

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import coil.load
import coil.loadAny
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt.setTextFontMiSans
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemDeviceFeatureAllToolsBinding
import com.pelraren.zhushou.devices.databinding.ItemDeviceFeatureAllToolsTitleBinding
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem

class DeviceFeatureAllToolsAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    /**
     * Only the title layout id gets a title binding; every other view type is bound as a tool
     * cell.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return when (viewType) {
            R.layout.item_device_feature_all_tools_title -> ItemDeviceFeatureAllToolsTitleBinding.bind(view)
            else -> ItemDeviceFeatureAllToolsBinding.bind(view)
        }
    }

    /**
     * Both the title and tool branches read the same item.data, so title items rely on
     * data.toString() for their text.
     */
    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        when (viewBing) {
            is ItemDeviceFeatureAllToolsTitleBinding -> {
                viewBing.root.setTextFontMiSans()
                viewBing.root.text = data.toString()
                (viewBing.root.layoutParams as? GridLayoutManager.LayoutParams)?.apply {
                    topMargin = App.instance.resources
                        .getDimension(if (data.toString() == "其他工具") R.dimen.dp_16 else R.dimen.dp_0).toInt()
                }

            }
            is ItemDeviceFeatureAllToolsBinding -> {
                // Tool cells whose data is not a SmartToolItem are not bound here.
                if (data is SmartToolItem) {
                    viewBing.text.setTextFontMiSans()
                    when (data.key) {
                        "mirror" -> {
                            // While editing, the mirror tool shows a fixed light icon and the
                            // screen-share string instead of its own icon and name.
                            viewBing.icon.loadAny(if (data.isEditing) R.drawable.ic_tool_mirror_light else data.icon)
                            viewBing.text.text = if (data.isEditing) App.instance.getString(R.string.device_fast_tool_screen) else data.name
                            // The color is black while editing. Otherwise it is blue when active
                            // and black when inactive. The music_mode branch applies the same
                            // rule.
                            viewBing.text.setTextColor(App.instance.getColor(
                                if (data.isEditing) R.color.black else if (data.active) R.color.blue_384664 else R.color.black
                            ))
                        }
                        "music_mode" -> {
                            viewBing.icon.loadAny(if (data.isEditing) R.drawable.ic_tool_music_light else data.icon)
                            viewBing.text.text = data.name
                            viewBing.text.setTextColor(App.instance.getColor(
                                if (data.isEditing) R.color.black else if (data.active) R.color.blue_384664 else R.color.black
                            ))
                        }
                        else -> {
                            // Tools without a special key never get the active color.
                            viewBing.icon.loadAny(data.icon)
                            viewBing.text.text = data.name
                            viewBing.text.setTextColor(App.instance.getColor(R.color.black))
                        }
                    }
                    // The "new" tag appears only outside editing mode, and only for items flagged
                    // new.
                    viewBing.tagNew.visibility = if (!data.isEditing && data.isNew) View.VISIBLE else View.GONE
                    viewBing.operate.visibility = if (!data.isEditing) View.GONE else View.VISIBLE
                    if (data.isEditing) {
                        // Tools already on the home screen show a minus badge, and the rest show a
                        // plus. Outside editing mode the badge is hidden and its image is not
                        // reloaded.
                        viewBing.operate.load(if (data.isHomeTool) R.drawable.icon_tools_minus else R.drawable.icon_tools_add)
                    }
                }
            }
            else -> {}
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {

    }

    /**
     * Gives tool items a stable identity so that edits become in-place changes in the diff.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            if (oldData is SmartToolItem && newData is SmartToolItem) {
                // Matching on key alone means a change to isEditing, active or isHomeTool counts
                // as the same item, and is then checked by areContentsTheSame.
                return oldData.key == newData.key
            }
            // Title items, or any mixed pair of types, fall back to equality of their data.
            return oldData == newData
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.data == newItem.data
        }
    }
}
