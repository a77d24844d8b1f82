/*
 * Lists the device's apps from DeviceApp.Appitem entries, each with an icon loaded by Coil, its
 * name, and a mask shown only for quick apps. The diff callback identifies entries by packageName,
 * so an app keeps its row across updates while changes to other fields rebind it.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemMyAppBinding

class MyAppAdapter : BaseRawListAdapter<DeviceApp.Appitem, ItemMyAppBinding>(ItemDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup) =
        ItemMyAppBinding.inflate(inflater, parent, false)

    override fun onBindItemView(viewBing: ItemMyAppBinding, item: DeviceApp.Appitem, position: Int) {
        viewBing.icon.let {
            // The default app icon covers both the loading and the failed state. Corners are
            // rounded to 8 dp, which is 16 px at density 2.0.
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context).data(item.iconUrl.toString()).target(it)
                    .placeholder(R.drawable.ic_app_default)
                    .error(R.drawable.ic_app_default)
                    .transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8)).build()
            )
        }
        // Visibility is set in both branches so that a recycled view from a quick app does not
        // keep its mask.
        viewBing.mask.visibility = if (item.isQuickApp) View.VISIBLE else View.GONE
        viewBing.name.text = item.appName
    }

    override fun unBindItemView(viewBing: ItemMyAppBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<DeviceApp.Appitem>() {
        override fun areItemsTheSame(oldItem: DeviceApp.Appitem, newItem: DeviceApp.Appitem) =
            oldItem.packageName == newItem.packageName

        override fun areContentsTheSame(oldItem: DeviceApp.Appitem, newItem: DeviceApp.Appitem) =
            oldItem == newItem

    }
}
