/*
 * Binds the settings row layout, showing its title and switch state, and registers the switch as a
 * child click view so the fragment receives toggles.
 */
package com.pelraren.zhushou.devices.remote.set

import android.view.View

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.devices.databinding.DeviceRemoteSetItemBinding

class RemoteSetAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {


    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // Ignores viewType and binds the one settings row layout for every row.
        return DeviceRemoteSetItemBinding.bind(view)
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        val binding = viewBing as DeviceRemoteSetItemBinding
        if (data is RemoteSetItem) {
            binding.title.text = data.title
            // Writes the state only when it differs, leaving a switch whose shown state already
            // matches the data untouched.
            if (binding.switchBtn.isChecked != data.isChecked) {
                binding.switchBtn.isChecked = data.isChecked
            }
            addClickChildView(viewBing, item, binding.switchBtn, position)
        }
    }


    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>) =
            (oldItem.id == newItem.id)

        /**
         * Always false, so each rebuilt list rebinds rows with the same id and picks up the
         * current isChecked.
         */
        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>) = false
    }

    override fun unBindItemView(viewBing: ViewBinding) {
        // Undoes the addClickChildView registration made in onBindItemView for this view's switch.
        clearClickChildView((viewBing as DeviceRemoteSetItemBinding).switchBtn)
    }

}
