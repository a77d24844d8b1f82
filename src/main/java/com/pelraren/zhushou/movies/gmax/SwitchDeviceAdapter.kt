/*
 * Binds user device entries to list rows, showing each device's image, name, online label and a
 * check mark when its serial equals DeviceManager.gmaxDeviceSn. The diff callback treats no two
 * entries as the same item, so each submitted list rebinds every row. This also refreshes the
 * check mark after the current device changes.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.SwitchDeviceItemBinding

class SwitchDeviceAdapter :
    BaseRawListAdapter<UserDeviceItem, SwitchDeviceItemBinding>(ItemDiffCallback()) {
    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<UserDeviceItem>() {

        /**
         * Returning false for identity and contents makes every entry count as new on each diff.
         */
        override fun areItemsTheSame(oldItem: UserDeviceItem, newItem: UserDeviceItem): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: UserDeviceItem, newItem: UserDeviceItem): Boolean {
            return false
        }

    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SwitchDeviceItemBinding {
        return SwitchDeviceItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: SwitchDeviceItemBinding,
        item: UserDeviceItem,
        position: Int
    ) {
        // When spuConfQueryDTO is null, both the image source and the name text receive null.
        viewBing.imDevice.load(item.spuConfQueryDTO?.mediumImage)
        viewBing.tvDeviceName.text = item.spuConfQueryDTO?.name
        viewBing.tvDeviceOnline.text = if (item.isOnline) "在线" else "离线"
        //这里控制当前设备对钩
        viewBing.deviceCheck.visibility =
            if (DeviceManager.gmaxDeviceSn == item.sn) View.VISIBLE else View.GONE

    }

    override fun unBindItemView(viewBing: SwitchDeviceItemBinding) {
    }

}
