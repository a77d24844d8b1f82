/*
 * Binds each SoundModeItem to one row of the sound-mode list, showing its name, description and
 * selection state. The arrow appears only for items that can jump. Rows are matched by their value
 * string, so a reselection that only flips isSelected rebinds the same row instead of replacing
 * it.
 */
package com.pelraren.zhushou.devices.sound.switchmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.devices.bean.SoundModeItem
import com.pelraren.zhushou.devices.databinding.ItemSoundSwitchModeBinding

class SoundSwitchModeAdapter :
    BaseRawListAdapter<SoundModeItem, ItemSoundSwitchModeBinding>(ItemDiffCallback()) {
    
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSoundSwitchModeBinding {
        return ItemSoundSwitchModeBinding.inflate(inflater, parent, false)
    }
    
    override fun onBindItemView(
        viewBing: ItemSoundSwitchModeBinding,
        item: SoundModeItem,
        position: Int
    ) {
        viewBing.tvModeName.text = item.effectName
        viewBing.tvDescription.text = item.description
        viewBing.ivSelect.isSelected = item.isSelected
        // GONE rather than INVISIBLE, so rows without a jump target reserve no space for the
        // arrow.
        viewBing.ivArrow.visibility = if (item.canJump) View.VISIBLE else View.GONE
        
        // Registers viewClick with the base class as this row's child click target, passing the
        // item and position.
        addClickChildView(viewBing, item, viewBing.viewClick, position)
    }
    
    override fun unBindItemView(viewBing: ItemSoundSwitchModeBinding) {
    }
    
    class ItemDiffCallback : DiffUtil.ItemCallback<SoundModeItem>() {
        
        override fun areItemsTheSame(oldItem: SoundModeItem, newItem: SoundModeItem): Boolean {
            return oldItem.value == newItem.value
        }
        
        override fun areContentsTheSame(oldItem: SoundModeItem, newItem: SoundModeItem): Boolean {
            return oldItem == newItem
        }
        
    }
    
}
