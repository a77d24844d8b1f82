/*
 * Shows the user's devices as a single-type list. Each row gets the product name, the serial
 * number and an image loaded by Coil, while the copy and check buttons pass their taps to the
 * child-view listener. Rows are diffed by the data's hashCode alone, so items with equal hashes
 * are treated as the same, unchanged row.
 */
package com.pelraren.zhushou.devices.product

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.devices.databinding.DeviceProductItemBinding

class DevicesProductAdapter : BaseListAdapter<BaseItem<DevicesProductItem>, DeviceProductItemBinding>(
    ItemDiffCallback()
) {

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<DevicesProductItem>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<DevicesProductItem>,
            newItem: BaseItem<DevicesProductItem>
        ): Boolean {
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<DevicesProductItem>,
            newItem: BaseItem<DevicesProductItem>
        ): Boolean {
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DeviceProductItemBinding {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return DeviceProductItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: DeviceProductItemBinding,
        item: BaseItem<DevicesProductItem>,
        position: Int
    ) {
        val data = item.data
        // 产品名
        viewBing.deviceName.text = data.name
        viewBing.deviceSn.text = data.sn
        // 产品图
        val target = viewBing.deviceImage
        val url = data.largeImage

        // The request is enqueued and the image arrives asynchronously in this row's ImageView.
        // Every bind starts a new request for the row's current URL.
        Coil.imageLoader(target.context).enqueue(ImageRequest.Builder(target.context)
            .data(url)
            .target(target)
            .build())

        // Both buttons forward to the same listener, which tells them apart by the tapped view.
        viewBing.deviceSnCopy.setOnClickListener {
            onClickChildViewListener?.onClickChildView(viewBing, item, it, position)
        }
        viewBing.deviceCheck.setOnClickListener {
            onClickChildViewListener?.onClickChildView(viewBing, item, it, position)
        }
    }

    override fun unBindItemView(viewBing: DeviceProductItemBinding) {

    }
}
