/*
 * Lists text items in a RecyclerView, one row each, showing the text next to a left or right sound
 * track picture chosen by the item's first character.
 */
package com.pelraren.zhushou.devices.sound.complete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemSoundResetOrFinishBinding

class SoundFinishAdapter : BaseRawListAdapter<String, ItemSoundResetOrFinishBinding>(ItemDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemSoundResetOrFinishBinding {
        return ItemSoundResetOrFinishBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: ItemSoundResetOrFinishBinding, item: String, position: Int) {
        // Only items starting with the character 左 get the left picture; every other item, an
        // empty one included, gets the right picture.
        viewBing.ivSound.setImageResource(
            if (item.startsWith("左")) R.drawable.selector_sound_track_picture_left else R.drawable.selector_sound_track_picture_right
        )
        viewBing.tvDirection.text = item
    }

    override fun unBindItemView(viewBing: ItemSoundResetOrFinishBinding) {
    }

    /**
     * Items are matched by their whole text, so equal strings count as the same row, and a changed
     * text becomes a removal plus an insertion.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
