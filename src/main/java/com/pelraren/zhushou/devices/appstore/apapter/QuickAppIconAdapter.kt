/*
 * Shows a row of overlapping app icons with rounded corners. The base list adapter diffs items by
 * icon value and inflates one binding per row. Each bind loads the icon through Coil, then sets
 * the Z elevation so earlier rows sit above later ones.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.databinding.ItemQuitAppIconBinding

class QuickAppIconAdapter : BaseRawListAdapter<DeviceApp.Appitem, ItemQuitAppIconBinding>(ItemDiffCallback()) {


    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<DeviceApp.Appitem>() {
        override fun areItemsTheSame(
            oldItem: DeviceApp.Appitem,
            newItem: DeviceApp.Appitem
        ): Boolean {
            return oldItem.iconUrl == newItem.iconUrl
        }

        override fun areContentsTheSame(
            oldItem: DeviceApp.Appitem,
            newItem: DeviceApp.Appitem
        ): Boolean {
            // Always false, so every matched row is rebound on each list update, which also
            // refreshes its Z for the new item count.
            return false
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemQuitAppIconBinding {
        return ItemQuitAppIconBinding.inflate(inflater, parent, false)
    }

    /**
     * With 5 items, positions 0 to 4 get translationZ 5 down to 1, so the first icon is on top.
     */
    override fun onBindItemView(
        viewBing: ItemQuitAppIconBinding,
        item: DeviceApp.Appitem,
        position: Int
    ) {
        val icon = viewBing.icon
        // An Int goes to Coil as a drawable resource id; any other value, even null, is loaded
        // from its string form.
        if (item.iconUrl is Int) {
            val loader = Coil.imageLoader(icon.context)
            val request = ImageRequest.Builder(icon.context)
                .data(item.iconUrl as Int)
                .target(icon)
                .transformations(
                    CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 6)
                )
                .build()
            loader.enqueue(request)
        } else {
            val loader = Coil.imageLoader(icon.context)
            val request = ImageRequest.Builder(icon.context)
                .data(item.iconUrl.toString())
                .target(icon)
                .transformations(
                    CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 6)
                )
                .build()
            loader.enqueue(request)
        }
        /**
         * 需要通过代码控制层级关系，才能实现重叠的效果
         * 比如 id ：1-10  其中 3  头像，其实他是2 覆盖住，4 覆盖住3
         * 所以 3 的 z需要设置 8
         */
        viewBing.root.translationZ = (itemCount - position).toFloat()
    }

    override fun unBindItemView(viewBing: ItemQuitAppIconBinding) {
    }
}
