package com.pelraren.zhushou.devices.remote.poweroff

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.devices.databinding.ItemPowerMenuBinding

/**
 * The power menu's entries, one text row each; the dialogs act on the tapped position.
 */
class PowerMenuAdapter : BaseRawListAdapter<String, ItemPowerMenuBinding>(SameModelDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemPowerMenuBinding {
        return ItemPowerMenuBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: ItemPowerMenuBinding, item: String, position: Int) {
        viewBing.tvMenu.text = item
    }

    override fun unBindItemView(viewBing: ItemPowerMenuBinding) {
    }
}
