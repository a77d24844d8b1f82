/*
 * Renders each sound channel as a grid cell: a left or right speaker picture chosen from the
 * item's direction, a label, and a selection mark. Items are matched by id and compared by
 * equality, so a list of fresh copies posted by the view model redraws only the cells whose fields
 * changed. Once a channel has a name, its label shows that name, its selection mark is hidden and
 * its root view is disabled.
 */
package com.pelraren.zhushou.devices.sound.track

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bean.SoundChannelItem
import com.pelraren.zhushou.devices.databinding.ItemSoundTrackBinding

class SoundTrackAdapter(val type: Int = 0) : BaseRawListAdapter<SoundChannelItem, ItemSoundTrackBinding>(

    ItemDiffCallback()
) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSoundTrackBinding {
      return  ItemSoundTrackBinding.inflate(inflater,parent,false)
    }

    override fun onBindItemView(
        viewBing: ItemSoundTrackBinding,
        item: SoundChannelItem,
        position: Int
    ) {
        // The view model builds even indices with direction true, so channels alternate between
        // left and right pictures across the two grid columns.
        val drawableId = if(item.direction){
            R.drawable.selector_sound_track_picture_left
        } else{
            R.drawable.selector_sound_track_picture_right
        }
        cutDrawable(drawableId)?.let {
            viewBing.ivSound.setImageDrawable(it)
        }
        viewBing.ivSound.isSelected = item.isSelected
        viewBing.tvDirection.text = item.soundName?:item.position
        viewBing.ivSelect.isVisible = item.soundName == null
        viewBing.ivSelect.isSelected = item.isSelected
        viewBing.root.isEnabled = item.soundName == null
    }

    // Crops every bitmap state of the selector to its middle part (from 21% of the height, 74% tall)
    private fun cutDrawable(resId: Int): Drawable? {
        val drawable = App.getInstance().getDrawable(resId)?.mutate()
        return drawable?.apply {
            if (this is StateListDrawable) {
                for (i in 0 until stateCount) {
                    getStateDrawable(i)?.run {
                        if (this is BitmapDrawable) {
                            // Example: for a state bitmap 200 px high, the crop starts at row 42
                            // and keeps 148 rows, cutting 42 rows from the top and 10 from the
                            // bottom. A drawable that is not a StateListDrawable, and any state
                            // that is not a bitmap, is returned uncropped.
                            this.bitmap = Bitmap.createBitmap(
                                bitmap, 0,
                                (0.21 * this.intrinsicHeight).toInt(),
                                this.intrinsicWidth,
                                (0.74 * this.intrinsicHeight).toInt()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun unBindItemView(viewBing: ItemSoundTrackBinding) {

    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SoundChannelItem>() {
        override fun areItemsTheSame(
            oldItem: SoundChannelItem,
            newItem: SoundChannelItem
        ): Boolean {
            // The id equals the item's list index as the view model builds it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SoundChannelItem,
            newItem: SoundChannelItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
