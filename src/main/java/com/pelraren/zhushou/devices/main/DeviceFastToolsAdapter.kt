/*
 * Binds SmartToolItem entries, wrapped in BaseItem, to tool tiles in a list adapter. Each tile
 * shows a name and icon, and the active flag chooses background, text colour and typeface
 * together. ItemDiffCallback matches rows by key and redraws a row when its data compares unequal,
 * so submitList only rebinds changed tiles.
 */
package com.pelraren.zhushou.devices.main

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.loadAny
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt.setDefaultTypeFace
import com.pelraren.frame.base.ext.ViewExt.setTextFontMiSans
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemFastToolBinding
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem

class DeviceFastToolsAdapter :BaseListAdapter<BaseItem<SmartToolItem>, ItemFastToolBinding> (ItemDiffCallback()){
    override fun onBindItemView(viewBing: ItemFastToolBinding, item: BaseItem<SmartToolItem>, position: Int) {
        viewBing.toolName.text = item.data.name
        // loadAny lets icon be any model type that Coil accepts.
        viewBing.toolIcon.loadAny(item.data.icon)
        val backgroundRes = if (item.data.active) R.drawable.card_tool_activit_oval_48_shape else R.drawable.card_tool_oval_48_shape
        viewBing.toolBg.load(backgroundRes)
        // The colour is read from the application's resources, not the view's context.
        viewBing.toolName.setTextColor(App.instance.resources.getColor(if (item.data.active) R.color.blue_384664 else R.color.black_35353E))
        // Both branches set a typeface because tiles are recycled; without the else, a reused tile
        // could keep the MiSans font from an earlier active item.
        if (item.data.active){
            viewBing.toolName.setTextFontMiSans()
        }else{
            viewBing.toolName.setDefaultTypeFace()
        }
    }

    /**
     * Nothing is held per tile, so there is nothing to release.
     */
    override fun unBindItemView(viewBing: ItemFastToolBinding) {
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemFastToolBinding {
        // attachToParent is false because the RecyclerView attaches the view itself.
        return ItemFastToolBinding.inflate(inflater,parent,false)
    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<SmartToolItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<SmartToolItem>, newItem: BaseItem<SmartToolItem>): Boolean {
            // Rows with the same key count as the same row, even if their name or icon differ.
            return oldItem.data.key == newItem.data.key
        }

        override fun areContentsTheSame(oldItem: BaseItem<SmartToolItem>, newItem: BaseItem<SmartToolItem>): Boolean {
            // What counts as changed content is whatever SmartToolItem's equals compares.
            return oldItem.data == newItem.data
        }
    }

}
