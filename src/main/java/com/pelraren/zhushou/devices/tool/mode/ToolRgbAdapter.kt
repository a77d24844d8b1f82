/*
 * Renders a list of RGB slider rows, each with a title, a numeric value and a SeekBar themed by a
 * dark or light style and by a disabled flag. Rows are diffed by id and data, then bound from
 * their RgbItem. The owner assigns the two listener fields, every bound row receives the same
 * listener, and the item tagged on each slider tells the listener which row fired.
 */
package com.pelraren.zhushou.devices.tool.mode

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolBrightRgbItemBinding

class ToolRgbAdapter : BaseMultiAdapter<BaseItem<RgbItem>>(ItemDiffCallback()) {

    /**
     * Rows match as the same entry by id, and are rebound only when their data is not equal under
     * its equals check.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<RgbItem>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<RgbItem>,
            newItem: BaseItem<RgbItem>,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<RgbItem>,
            newItem: BaseItem<RgbItem>,
        ): Boolean {
            return newItem.data == oldItem.data
        }
    }

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return ToolBrightRgbItemBinding.bind(view)
    }

    /**
     * Each branch sets both thumb and track drawables, so a recycled row never keeps the look of
     * the row it showed before.
     */
    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<RgbItem>, position: Int) {
        if (viewBing is ToolBrightRgbItemBinding) {
            ViewExt.run { viewBing.title.setTextFontMiSans() }
            ViewExt.run { viewBing.value.setTextFontMiSans() }
            //替换drawable后恢复原有边界
            val progressRect = viewBing.progress.progressDrawable.bounds
            // Any style other than "dark" falls into the light theme below.
            if (item.data.style == "dark") {
                viewBing.title.setTextColor(viewBing.root.resources.getColor(R.color.white))
                viewBing.value.setTextColor(viewBing.root.resources.getColor(R.color.white_50))
                if (item.data.disable) {
                    viewBing.progress.thumb = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_thumb_dark_disable
                    )
                    viewBing.progress.progressDrawable = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_dark_disable
                    )
                } else {
                    viewBing.progress.thumb = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_thumb_dark_normal
                    )
                    viewBing.progress.progressDrawable = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_dark
                    )
                }
            } else {
                viewBing.title.setTextColor(viewBing.root.resources.getColor(R.color.black))
                viewBing.value.setTextColor(viewBing.root.resources.getColor(R.color.gray_bcbcc2))
                if (item.data.disable) {
                    viewBing.progress.thumb = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_thumb_disable
                    )
                    viewBing.progress.progressDrawable = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_light_disable
                    )
                } else {
                    viewBing.progress.thumb = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar_thumb_normal
                    )
                    viewBing.progress.progressDrawable = ContextCompat.getDrawable(
                        viewBing.root.context,
                        com.pelraren.frame.R.drawable.custom_seekbar
                    )
                }
            }
            viewBing.progress.progressDrawable.bounds = progressRect

            viewBing.title.text = item.data.title
            viewBing.value.text = item.data.value.toString()
            // The slider runs at ten steps per unit: a maxValue of 100 gives a max of 1000, and a
            // value of 37 sets progress 370.
            viewBing.progress.max = item.data.maxValue * 10
            // Integer division keeps a position the user dragged to: progress 375 reads as 37,
            // matches a value of 37, and is not snapped back to 370.
            if (viewBing.progress.progress / 10 != item.data.value) {
                viewBing.progress.progress = item.data.value * 10
            }
            // The shared listeners read the bound item back from this tag, keyed by the slider's
            // own id.
            viewBing.progress.setTag(viewBing.progress.id, item)
            // A recycled slider may hold the other state's listener, so both are set on every
            // bind: a disabled row gets only the touch listener, an enabled row only the change
            // listener.
            if (item.data.disable) {
                viewBing.progress.setOnTouchListener(seekBarTouchListener)
                viewBing.progress.setOnSeekBarChangeListener(null)
            } else {
                viewBing.progress.setOnTouchListener(null)
                viewBing.progress.setOnSeekBarChangeListener(seekBarChangeListener)
            }
        }
    }

    /**
     * Only the change listener is cleared; a touch listener from a disabled row stays until the
     * next bind replaces it.
     */
    override fun unBindItemView(viewBing: ViewBinding) {
        if (viewBing is ToolBrightRgbItemBinding) {
            viewBing.progress.setOnSeekBarChangeListener(null)
        }
    }

    /**
     * Read at bind time, so a later assignment reaches only rows bound after it.
     */
    var seekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    var seekBarTouchListener: View.OnTouchListener? = null
}
