/*
 * Binds wall elf items into list rows, each showing the item's animation image and, when enabled,
 * a selection checkbox. Selection lives in each item's isSelected flag. A checkbox click flips
 * that flag and then reports it to the registered listener with the row position. For list
 * diffing, items are matched by id and their data is compared with equals.
 */
package com.pelraren.zhushou.devices.wallelf

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.devices.databinding.LayoutWallElfItemLinearBinding

class WallElfImgAdapter(context: Context) :
    BaseListAdapter<BaseItem<WallElfBean>, LayoutWallElfItemLinearBinding>(ItemDiffCallback()) {
    private lateinit var mContext: Context
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels
    private var showElfCheckBox = false
    private var checkBoxClickListener: OnCheckBoxClickListener? = null

    init {
        mContext = context
    }

    interface OnCheckBoxClickListener {
        fun onCheckBoxClick(position: Int, isChecked: Boolean, item: BaseItem<WallElfBean>)
    }

    fun setOnCheckBoxClickListener(listener: OnCheckBoxClickListener) {
        checkBoxClickListener = listener
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): LayoutWallElfItemLinearBinding {
        return LayoutWallElfItemLinearBinding.inflate(inflater, parent, false)
    }

    companion object {
        const val ITEMS_SPACING = 8 // 每个项目之间的间距
        const val ITEMS_OF_LINE = 3 // 每行项目的数量
        const val TAG = "WallElfImgAdapter"

    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their checkbox
     * visibility until they are rebound.
     */
    fun setShowElfCheckBox(isShow: Boolean) {
        showElfCheckBox = isShow
    }



    // 点击事件的响应方法
    private fun responseClick(
        isChecked: Boolean,
        item: BaseItem<WallElfBean>,
        position: Int
    ) {
        Log.d(TAG, "responseClick: isChecked $isChecked")
        item.data.isSelected = isChecked
        // A listener must be set through setOnCheckBoxClickListener before any checkbox is
        // clicked, or this line throws.
        checkBoxClickListener!!.onCheckBoxClick(position, isChecked, item)
    }

    override fun onBindItemView(
        viewBing: LayoutWallElfItemLinearBinding,
        item: BaseItem<WallElfBean>,
        position: Int
    ) {

        // Three columns with 16 pixels taken off the width. For a 1080-pixel screen, (1080 - 16) /
        // 3 = 354 wide and 4 * 354 / 3 = 472 tall, a 3:4 size that Glide decodes the image to.
        val itemWidth = (screenWidth - 4 * 4) / 3

        val itemHeight = 4 * itemWidth / 3
        Glide.with(mContext)
            .load(item.data.runAnimeUrl)
            .override(itemWidth, itemHeight)
            .fitCenter()
            .into(viewBing.imageView)
        if (showElfCheckBox) {
            viewBing.elfCheckBox.visibility = View.VISIBLE
        } else {
            viewBing.elfCheckBox.visibility = View.GONE
        }
        // The box is set from the item's flag on every bind, so a recycled row never shows the
        // previous item's state.
        viewBing.elfCheckBox.isChecked = item.data.isSelected
        viewBing.elfCheckBox.setOnClickListener {
            Log.d(TAG, "onClickItemView: responseClick position is $position, elfCheckBox.isChecked is ${viewBing.elfCheckBox.isChecked}")
            // The new state comes from the item's flag, not the widget, and is written back to the
            // box so both agree before the listener is told.
            item.data.isSelected = !item.data.isSelected
            viewBing.elfCheckBox.isChecked = item.data.isSelected
            responseClick(viewBing.elfCheckBox.isChecked, item, position)
        }
    }

    override fun unBindItemView(viewBing: LayoutWallElfItemLinearBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<WallElfBean>>() {

        override fun areItemsTheSame(
            oldItem: BaseItem<WallElfBean>,
            newItem: BaseItem<WallElfBean>
        ): Boolean {
            //id是否一致
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<WallElfBean>,
            newItem: BaseItem<WallElfBean>
        ): Boolean {
            //新旧内容是否相等
            return oldItem.data == newItem.data
        }
    }
}
