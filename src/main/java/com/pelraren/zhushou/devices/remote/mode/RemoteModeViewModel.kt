/*
 * Builds a fixed two-entry list, touch mode first and key mode second, and publishes it to the
 * grid. Each entry uses the device_remote_mode_item layout as its view type, matching the
 * adapter's single binding. setRemoteMode stores the chosen value under "remote_mode".
 */
package com.pelraren.zhushou.devices.remote.mode

import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.devices.R

class RemoteModeViewModel : ToolBarGridViewModel() {
    override fun updateGridList() {
        ArrayList<BaseItem<out Any>>().apply {
            // 触控
            BaseItem(
                RemoteModeItem(
                    R.drawable.remote_mode_gesture,
                    "触控模式",
                    "滑动屏幕进行方向操作，点击确定",
                    "mode_gesture"
                )
            ).apply {
                // Setting viewType to the layout id ties the row to the layout the adapter binds.
                viewType = R.layout.device_remote_mode_item
            }.also {
                add(it)
            }

            BaseItem(
                RemoteModeItem(
                    R.drawable.remote_mode_key,
                    "按键模式",
                    "主要功能可以直接点按操作",
                    "mode_key"
                )
            ).apply {
                viewType = R.layout.device_remote_mode_item
            }.also {
                add(it)
            }
            // Publishes the list in one assignment after both items are added, so observers
            // receive it complete.
            mViewData.gridItemLiveData.value = this
        }
    }

    fun setRemoteMode(mode: String) {
        // The stored value is the item's value, either "mode_gesture" or "mode_key".
        SPStaticUtils.put("remote_mode", mode)
    }
}
