/*
 * Shows a list of BaseItem<Effect> rows, each with the effect's name and description, plus a
 * select marker that is visible only while isSelected is true. Rows are matched by the wrapper's
 * id, so an edited effect under the same id stays the same row.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.devices.databinding.ItemToolAtmosphereDialogBinding

class EffectAdapter:
    BaseListAdapter<BaseItem<Effect>, ItemToolAtmosphereDialogBinding>(
    ItemDiffCallback()
) {
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<Effect>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<Effect>,
            newItem: BaseItem<Effect>
        ): Boolean {
            // Identity is the id alone, and the Effect's fields play no part here.
            return oldItem.id == newItem.id
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemToolAtmosphereDialogBinding {
        return ItemToolAtmosphereDialogBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ItemToolAtmosphereDialogBinding,
        item: BaseItem<Effect>,
        position: Int
    ) {
        viewBing.tvEffectName.text = item.data.name
        viewBing.tvEffectDesc.text = item.data.desc
        // GONE, not INVISIBLE, so an unselected row also frees the marker's space.
        viewBing.ivAtmosphereSelect.visibility = if (item.data.isSelected) View.VISIBLE else View.GONE
    }

    override fun unBindItemView(viewBing: ItemToolAtmosphereDialogBinding) {

    }
}
