/*
 * Shows local images in a list, loading each file through Coil into a rounded, centre-cropped
 * thumbnail. When created for the transmission-file screen, each row also gets a selection marker
 * for a choose/choose-all flow. Selection lives on each ImageInfo (isSelected, allChooseTrue,
 * allChooseFalse) and in the adapter-wide flags isChooseClick, chooseAll and chooseAllType.
 * setShowDelete and setChooseAll change those flags, and the next bind applies them to each item.
 * A row tap toggles one item, then scans the current list to tell the listener whether the
 * choose-all title should change.
 */
package com.pelraren.zhushou.devices.tool.file

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import coil.imageLoader
import coil.request.ImageRequest

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemImageActivityBinding
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener

public class ItemImageAdapter(
    var context: Context,
    private val fromTransmissionFileActivity: Boolean
) : BaseRawListAdapter<ImageInfo, ItemImageActivityBinding>(
    SameModelDiffCallback<ImageInfo>()
) {
    /**
     * Drives only the first, plain pass in chooseDelete, and later passes in that method overwrite
     * what it paints.
     */
    private var chooseAll = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Called when a tap completes full selection or breaks it.
     */
    var onDeleteChooseAllChangeListener: OnDeleteChooseAllChangeListener? = null
    /**
     * When true, markers show and taps toggle selection. When false, markers hide and binding
     * clears each item's three flags.
     */
    var isChooseClick = true
    /**
     * -1 means no choose-all command is pending. Otherwise it holds chooseAllTrue (1) for select
     * all or chooseAllFalse (2) for select none.
     */
    private var chooseAllType = -1
    private var chooseAllTrue = 1
    private var chooseAllFalse = 2
    /**
     * Forwards unchanged to chooseDelete.
     */
    private fun inintChoose(
        imageInfo: ImageInfo,
        rootVew: RelativeLayout,
        ivChooseDelete: ImageView
    ) {
        chooseDelete(imageInfo, rootVew, ivChooseDelete)
    }

    /**
     * Clearing chooseAllType stops an earlier choose-all command from reapplying after the mode
     * switch, and notifyDataSetChanged rebinds every row.
     */
    fun setShowDelete(choose: Boolean) {
        isChooseClick = choose
        chooseAllType = -1
        notifyDataSetChanged()
    }

    /**
     * Does not refresh the list, so visible markers change only after the caller triggers a
     * rebind.
     */
    fun setChooseAll(choose: Boolean) {
        chooseAll = choose
        chooseAllType = if (choose) chooseAllTrue else chooseAllFalse
    }

    /**
     * Sets the marker for one row from the adapter flags and the item's own flags, then installs
     * the row's tap handler.
     */
    private fun chooseDelete(
        imageInfo: ImageInfo,
        rootView: RelativeLayout,
        ivChooseDelete: ImageView
    ) {
        // First pass, set from chooseAll alone. Because the block below repaints from isSelected,
        // this pass never decides the final look in selection mode.
        if (isChooseClick) {
            ivChooseDelete.setVisibility(View.VISIBLE)
            if (chooseAll) {
                ivChooseDelete.setSelected(true)
                ivChooseDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si))
            } else {
                ivChooseDelete.setSelected(false)
                ivChooseDelete.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            }
        } else {
            ivChooseDelete.setVisibility(View.GONE)
        }

        if (isChooseClick) {
            ivChooseDelete.setVisibility(View.VISIBLE)
            // The allChooseTrue flag makes a choose-all command hit each item only once. Example:
            // after setChooseAll(true), a bind sets isSelected and allChooseTrue, and the user
            // then deselects that item. On rebind, allChooseTrue is already set, so the user's
            // choice survives.
            if (chooseAllType == chooseAllTrue) {
                if (!imageInfo.allChooseTrue) {
                    ivChooseDelete.setSelected(true)
                    ivChooseDelete.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gao_si
                        )
                    )
                    imageInfo.isSelected = true
                    imageInfo.allChooseTrue = true
                    imageInfo.allChooseFalse = false
                }
            } else if (chooseAllType == chooseAllFalse) {
                // Mirrors the branch above for select-none, guarded by allChooseFalse.
                if (!imageInfo.allChooseFalse) {
                    ivChooseDelete.setSelected(false)
                    ivChooseDelete.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                    imageInfo.isSelected = false
                    imageInfo.allChooseFalse = true
                    imageInfo.allChooseTrue = false
                }
            }
            // The final marker look always follows isSelected.
            if (imageInfo.isSelected) {
                ivChooseDelete.setSelected(true)
                ivChooseDelete.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gao_si
                    )
                )
            } else {
                ivChooseDelete.setSelected(false)
                ivChooseDelete.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            }
        } else {
            // Leaving selection mode clears all three flags, so the next entry starts unselected
            // and a new choose-all command can apply again.
            ivChooseDelete.setVisibility(View.GONE)
            imageInfo.isSelected = false
            imageInfo.allChooseFalse = false
            imageInfo.allChooseTrue = false
        }
        // Reassigned on every bind, so a recycled row's handler always refers to the item it now
        // shows.
        rootView.setOnClickListener {
            // The list is scanned after this item's isSelected has changed, so the counts below
            // include the tap.
            val data = getCurrentList()
            if (isChooseClick) {
                /**
                 * 通知是否全选图标的变化
                 */
                if (ivChooseDelete.isSelected) {
                    ivChooseDelete.setSelected(false)
                    ivChooseDelete.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                    imageInfo.isSelected = false
                    // Counts unselected items after this item was cleared. Example: three items
                    // all selected, one tapped, count 1, so showChooseAllTrueTitle is called.
                    var addValueSelectTrue = 0
                    for (i in data.indices) {
                        if (!data[i].isSelected) {
                            addValueSelectTrue++
                        }
                    }
                    if (addValueSelectTrue > 0) {
                        onDeleteChooseAllChangeListener?.showChooseAllTrueTitle()
                    }
                } else {
                    ivChooseDelete.setSelected(true)
                    ivChooseDelete.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gao_si
                        )
                    )
                    imageInfo.isSelected = true
                    // Example: three items with two selected, the third tapped, count 0, so
                    // showChooseAllFalseTitle is called. If any item stays unselected, the
                    // listener is not called.
                    var addValue = 0
                    for (i in data.indices) {
                        if (!data[i].isSelected) {
                            addValue++
                        }
                    }
                    if (addValue == 0) {
                        onDeleteChooseAllChangeListener?.showChooseAllFalseTitle()
                    }
                }
            }
        }
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemImageActivityBinding {
        return ItemImageActivityBinding.inflate(inflater, parent, false)
    }

    public override fun onBindItemView(
        viewBing: ItemImageActivityBinding,
        item: ImageInfo,
        position: Int
    ) {
        // Any exception while binding is printed and swallowed, which can leave the row partly
        // bound.
        try {
            val preImageView: ImageView = viewBing.yunimage
            val ivChooseSendPicture: ImageView = viewBing.ivChooseSendPicLocalSource
            val rlRootViewPic: RelativeLayout = viewBing.rlRootViewPicShow
            val  imageFilePath:String = item.url
            val data = StringBuffer("file://")
                .append(imageFilePath)
                .toString()
            preImageView.context.imageLoader.enqueue(
                ImageRequest.Builder(preImageView.context)
                    .data(data)
                    .target(preImageView)
                    .apply {
                        // The same drawable serves as placeholder and error image.
                        error(R.drawable.a_default_logo_squre)
                        placeholder(R.drawable.a_default_logo_squre)
                        // Corner radius is 4 density units in pixels: at density 3 this gives 12.
                        transformations(
                         CenterCropCornersTransform((App.getInstance().getResources().getDisplayMetrics().density * 4))
                        )
                    }
                    .build()
            )
            // Outside the transmission-file screen, inintChoose is never called, so rows get no
            // tap handler and no selection state is touched.
            if (fromTransmissionFileActivity) {
                ivChooseSendPicture.setVisibility(View.VISIBLE)
                inintChoose(item, rlRootViewPic, ivChooseSendPicture)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ids follow positions rather than images, so an item's id changes when it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Nothing is released when a row is unbound.
     */
    override fun unBindItemView(viewBing: ItemImageActivityBinding) {
    }
}
