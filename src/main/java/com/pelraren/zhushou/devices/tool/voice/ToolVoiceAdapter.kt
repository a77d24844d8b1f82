/*
 * Binds voice command items of several view types, each VoiceItem wrapped in a BaseItem. The view
 * type is a layout resource id, which createBindView turns into the matching generated binding.
 * onBindItemView then branches on the binding's runtime type to fill in the title. For diffing,
 * the id decides identity and the wrapped data decides content.
 */
package com.pelraren.zhushou.devices.tool.voice

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.VoiceCommandAddItemBinding
import com.pelraren.zhushou.devices.databinding.VoiceCommandItemDarkBinding
import com.pelraren.zhushou.devices.databinding.VoiceCommandItemLightBinding

class ToolVoiceAdapter : BaseMultiAdapter<BaseItem<VoiceItem>>(ItemDiffCallback()) {

    /**
     * Content equality relies on VoiceItem's equals, so only changes that equals detects cause a
     * rebind.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<VoiceItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<VoiceItem>, newItem: BaseItem<VoiceItem>): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseItem<VoiceItem>, newItem: BaseItem<VoiceItem>): Boolean =
            newItem.data == oldItem.data
    }

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // Any unknown layout id falls back to the light binding, and bind() throws if the view
        // lacks the ids that binding expects.
        when (viewType) {
            R.layout.voice_command_item_dark -> {
                return VoiceCommandItemDarkBinding.bind(view)
            }
            R.layout.voice_command_item_light-> {
                return VoiceCommandItemLightBinding.bind(view)
            }
            R.layout.voice_command_add_item -> {
                return VoiceCommandAddItemBinding.bind(view)
            }
            else -> {
                return VoiceCommandItemLightBinding.bind(view)
            }
        }
    }

    /**
     * No listeners or resources are attached during bind, so there is nothing to release here.
     */
    override fun unBindItemView(viewBing: ViewBinding) {

    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<VoiceItem>, position: Int) {
        val data = item.data
        when (viewBing) {
            is VoiceCommandItemDarkBinding -> {
                viewBing.title.text = data.title
            }
            is VoiceCommandItemLightBinding -> {
                viewBing.title.text = data.title
            }
            is VoiceCommandAddItemBinding -> {
                // The add item always shows its title in white, and its add icon appears only when
                // the item is a tip.
                viewBing.title.text = data.title
                viewBing.title.setTextColor(viewBing.root.resources.getColor(R.color.white))
                viewBing.add.visibility = if (data.isTip) View.VISIBLE else View.GONE
            }
        }
    }

}
