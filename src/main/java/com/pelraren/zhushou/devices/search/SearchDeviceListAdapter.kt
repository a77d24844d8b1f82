/*
 * Binds GMDevice items into one row layout that holds both a vertical and a horizontal variant,
 * with mType choosing which variant is shown and which image routine runs. Each image routine tags
 * its view with the item, looks up the SPU config on an IO coroutine, then switches to main and
 * applies an image only if the tag still holds that item. If mViewModelScope is null, no image is
 * loaded. In vertical mode the loading state comes from mBindPosition and
 * DeviceManager.isLogicConnected, so a change to either shows only when a row is bound again.
 */
package com.pelraren.zhushou.devices.search

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import coil.load

import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.adapter.BaseViewHolder
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.widget.apngview.ApngImageView
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.databinding.ItemSearchDeviceBinding
import com.pelraren.zhushou.devices.main.ProgressDrawable
import com.pelraren.zhushou.res.R

import kotlinx.coroutines.CoroutineScope

class SearchDeviceListAdapter(
    private val mType: Int,
    context: Context,
    @LayoutRes layoutId: Int,
    brId: Int,
    private val mViewModelScope: CoroutineScope?,
    itemViewClick: SimpleBindingAdapter.ItemViewClick<GMDevice, ItemSearchDeviceBinding>
) : SimpleBindingAdapter<GMDevice, ItemSearchDeviceBinding>(
    context, layoutId, brId, itemViewClick
) {
    /**
     * bindDevice的position
     * 小于0说明没有在bind
     */
    var mBindPosition: Int = -1

    /**
     * A single drawable is created on first use and shared by every row's loading view.
     */
    private val progressDrawable: ProgressDrawable by lazy {
        ProgressDrawable()
    }

    /**
     * Visibility is set once per holder because mType is fixed for the adapter's lifetime. In
     * horizontal mode the root also fills its parent in both directions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemSearchDeviceBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        if (mType == 1) {
            viewHolder.binding.itemVertical.isVisible = true
            viewHolder.binding.itemHorizontal.isVisible = false
        } else {
            viewHolder.binding.itemVertical.isVisible = false
            viewHolder.binding.itemHorizontal.isVisible = true
            viewHolder.binding.root.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return viewHolder
    }

    /**
     * In horizontal mode only position 0 may show an animation and uses the dark default image.
     * Every other position uses showLargeImage2 and the light default.
     */
    override fun onHandlerItem(root: ItemSearchDeviceBinding, itemData: GMDevice, position: Int) {
        if (mType == 1) {
            //竖向
            val image = root.itemVerticalImage
            showImage(itemData, image)
            showLoadIng(root.itemLoading, root.itemVerticalButton, position)
        } else {
            //横向
            if (position == 0) {
                showLargeImage(itemData, root.itemHorizontalImage)
            } else {
                showLargeImage2(itemData, root.itemHorizontalImage)
            }
        }
    }

    /**
     * Sources are tried in a fixed order: ani, then end, then largeImage, then the dark default.
     * Nulls become empty strings, so each branch only checks isNotEmpty. For example, with ani
     * null and end set to "a.mp4", the view loads "a.mp4" and shows the dark default if that load
     * fails.
     */
    private fun showLargeImage(item: GMDevice, imageView: ApngImageView) {
        imageView.tag = item
        mViewModelScope?.launchIO {
            val spuConfig = DeviceManager.getSpuConfig(item.pid, item.productName)
            val animation = spuConfig?.mainScene?.ani ?: ""
            val mp4 = spuConfig?.mainScene?.end ?: ""
            val largeImage = spuConfig?.largeImage ?: ""
            mViewModelScope.launchMain {
                // The view may be rebound to another item while the lookup runs. The identity
                // check drops the stale result.
                if (imageView.tag !== item) return@launchMain
                if (animation.isNotEmpty()) {
                    // Animation starts only once setUrl's callback fires.
                    imageView.setUrl(
                        animation
                    ) { _, _, _ ->
                        imageView.startAnimating()
                    }
                } else if (mp4.isNotEmpty()) {
                    imageView.load(mp4) {
                        error(R.mipmap.device_default_dark)
                    }
                } else if (largeImage.isNotEmpty()) {
                    imageView.load(largeImage) {
                        error(R.mipmap.device_default_dark)
                    }
                } else {
                    imageView.load(R.mipmap.device_default_dark)
                }
            }
        }
    }

    /**
     * This follows showLargeImage without the animation step, and its fallbacks use the light
     * default image.
     */
    private fun showLargeImage2(item: GMDevice, imageView: ApngImageView) {
        imageView.tag = item
        mViewModelScope?.launchIO {
            val spuConfig = DeviceManager.getSpuConfig(item.pid, item.productName)
            val mp4 = spuConfig?.mainScene?.end ?: ""
            val largeImage = spuConfig?.largeImage ?: ""
            mViewModelScope.launchMain {
                if (imageView.tag !== item) return@launchMain
                if (mp4.isNotEmpty()) {
                    imageView.load(mp4) {
                        error(R.mipmap.device_default)
                    }
                } else if (largeImage.isNotEmpty()) {
                    imageView.load(largeImage) {
                        error(R.mipmap.device_default)
                    }
                } else {
                    imageView.load(R.mipmap.device_default)
                }
            }
        }
    }

    private fun showImage(item: GMDevice, view: ImageView) {
        view.tag = item
        mViewModelScope?.launchIO {
            val spuConfig = DeviceManager.getSpuConfig(item.pid, item.productName)
            mViewModelScope.launchMain {
                if (view.tag !== item) return@launchMain
                // The outline URL is read on the main thread after the tag check. If the load is
                // slow, the default image is shown as a placeholder while it runs.
                val thumbnailOutlineDark = spuConfig?.thumbnailOutlineDark
                // A null or empty outline skips the network load and shows the default image.
                if (thumbnailOutlineDark.isNullOrEmpty()) {
                    view.load(R.mipmap.device_default)
                } else {
                    view.load(thumbnailOutlineDark) {
                        placeholder(R.mipmap.device_default)
                    }
                }
            }
        }
    }

    /**
     * If the device is logically connected or no bind is in progress, every row shows its button.
     * Otherwise only the row at mBindPosition shows the spinner. For example, with mBindPosition 2
     * and no connection, row 2 animates and all other rows keep their button.
     */
    private fun showLoadIng(
        loading: ImageView,
        btn: TextView,
        position: Int
    ) {
        if (DeviceManager.isLogicConnected || mBindPosition < 0) {
            loading.isVisible = false
            loading.load(progressDrawable)
            btn.isVisible = true
        } else {
            if (mBindPosition == position) {
                //正在读取中
                btn.isVisible = false
                loading.isVisible = true
                // The animation is started on every bind of that row, for 500 ms as passed to
                // CommonAnimate.
                CommonAnimate.startLoadAnim(loading, 500)
            } else {
                btn.isVisible = true
                loading.isVisible = false
            }
        }
    }

    /**
     * Ids equal positions, so an item that moves in the list gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
