/*
 * Binds one wall item into the grid cell layout. It sets the name and loads the first image path
 * into the photo view with rounded corners and a shared background drawable. It then applies the
 * selection markers, which read the public isSelectingMode flag that the owning fragment toggles.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.content.Context

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding

import coil.load
import coil.transform.RoundedCornersTransformation

import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.databinding.LayoutBaseWallItemGridBinding
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.res.R

class BaseWallAdapter<VB : ViewDataBinding> : SimpleBindingAdapter<WallBaseInfo, VB> {
    constructor(
        context: Context,
        defaultLayout: Int,
        brId: Int,
        onItemViewClick: ItemViewClick<WallBaseInfo, VB>
    ) : super(
        context,
        defaultLayout,
        brId,
        onItemViewClick
    ) {

    }

    /**
     * Written by the fragment's switchStatus and read on every bind by showSelectTag.
     */
    var isSelectingMode = false
    /**
     * Read once per adapter from the dp_12 dimension and used as the corner radius of every loaded
     * photo.
     */
    private val CORNER_SIZE: Float = ResourceUtil.getIntDimen(R.dimen.dp_12).toFloat()
    private fun showSelectTag(data: WallBaseInfo, holder: LayoutBaseWallItemGridBinding) {
        holder.ivSelect.isVisible = isSelectingMode
        holder.ivSelect.isVisible = if (isSelectingMode) false else data.isDefault
        if (isSelectingMode) {
            // In selecting mode the icon follows isDefault: selected when true, unselected
            // otherwise.
            holder.ivSelect.setImageResource(if (data.isDefault) R.mipmap.gmwall_item_selected else R.mipmap.gmwall_item_unselect)
        }
        // Selection markers end up hidden in every mode
        holder.ivSelect.isVisible = false
        holder.tvSelected.isVisible = false
    }

    /**
     * The base bind runs first, then the root is cast to LayoutBaseWallItemGridBinding, so this
     * adapter must only be built with that layout's binding.
     */
    override fun onHandlerItem(root: VB, itemData: WallBaseInfo, position: Int) {
        super.onHandlerItem(root, itemData, position)
        val holder: LayoutBaseWallItemGridBinding = root as LayoutBaseWallItemGridBinding
        holder.tvName.setText(itemData.imageName)
        val url: String
        // Only the first path is shown; a null or empty path list is logged and an empty URL is
        // passed to load instead.
        if (itemData.imagePath == null || itemData.imagePath.size == 0) {
            XGIMILOG.E("data.getImagePath() is invalid")
            url = ""
        } else {
            url = itemData.imagePath[0]
        }
        // Placeholder and error share one background, so a loading cell and a failed cell look the
        // same.
        holder.ivPhoto.load(url) {
            placeholder(R.drawable.shape_gm_wall_bg_12)
            error(R.drawable.shape_gm_wall_bg_12)
            transformations(RoundedCornersTransformation(CORNER_SIZE))
        }
        showSelectTag(itemData, holder)
    }
}
