/*
 * Binds each RemoteModeItem into the device_remote_mode_item row. The icon is loaded through Coil,
 * and the title and description are set as text. The diff callback matches rows by BaseItem id and
 * treats contents as always equal. As a result, a resubmitted list with the same ids keeps the
 * rows already bound.
 */
package com.pelraren.zhushou.devices.remote.mode

import android.view.View

import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.devices.databinding.DeviceRemoteModeItemBinding

class RemoteModeAdapter :
    BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // Every view type gets this same binding, which is what makes the cast in onBindItemView
        // hold.
        return DeviceRemoteModeItemBinding.bind(view)
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        // The cast relies on createBindView always returning a DeviceRemoteModeItemBinding.
        val binding = viewBing as DeviceRemoteModeItemBinding
        if (data is RemoteModeItem) {
            val icon = binding.icon
            // enqueue loads asynchronously, so the icon may appear after the text; the drawable
            // resource id is used as the request data.
            Coil.imageLoader(icon.context)
                .enqueue(ImageRequest.Builder(icon.context).data(data.icon).target(icon).build())
            binding.title.text = data.title
            binding.desc.text = data.desc
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {
        viewBing as DeviceRemoteModeItemBinding
    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<*>, newItem: BaseItem<*>,
        ): Boolean {
            // Returning true means an item whose id is unchanged is never rebound, even if its
            // title, desc or icon changed.
            return true
        }
    }

}
