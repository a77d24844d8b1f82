/*
 * Lists the selectable sound effect modes in a horizontal row. Each item shows its name and
 * description, a tick when selected and an arrow when it can open a further dialog. Items are
 * diffed by their value, so a new list only rebinds modes whose content changed. Items also get
 * outer spacing at the ends of the row.
 */
package com.pelraren.zhushou.devices.sound.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bean.SoundModeItem
import com.pelraren.zhushou.devices.databinding.ItemSoundConnectModeBinding

/**
 * @description 音效模式适配器
 */
class SoundDetailModeAdapter : BaseRawListAdapter<SoundModeItem, ItemSoundConnectModeBinding>(diffCallback = ItemDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemSoundConnectModeBinding {
        return ItemSoundConnectModeBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: ItemSoundConnectModeBinding, item: SoundModeItem, position: Int) {
        viewBing.tvModeName.text = item.effectName
        viewBing.tvDescription.text = item.description

        viewBing.ivSelect.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        viewBing.ivArrow.visibility = if (item.canJump) View.VISIBLE else View.GONE
        // The first item gets a 16dp start spacer and the last a 16dp end spacer; all other sides
        // get 4dp. With three items: position 0 gets 16/4, position 1 gets 4/4 and position 2 gets
        // 4/16.
        viewBing.viewStart.layoutParams.width =
            App.getInstance().resources.getDimension(if (position == 0) R.dimen.dp_16 else R.dimen.dp_4).toInt()
        viewBing.viewEnd.layoutParams.width =
            App.getInstance().resources.getDimension(if (position == itemCount - 1) R.dimen.dp_16 else R.dimen.dp_4).toInt()
    }

    /**
     * Nothing is held per view, so there is nothing to release.
     */
    override fun unBindItemView(viewBing: ItemSoundConnectModeBinding) {
    }


    /**
     * diff比较
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<SoundModeItem>() {
        override fun areItemsTheSame(
            oldItem: SoundModeItem, newItem: SoundModeItem
        ): Boolean {
            // Identity is the mode value, so a mode whose selection flips is the same item with
            // changed content and is rebound in place.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: SoundModeItem, newItem: SoundModeItem
        ): Boolean {
            // Content is compared with SoundModeItem's equals, so any field difference it checks
            // triggers a rebind.
            return oldItem == newItem
        }
    }

}
