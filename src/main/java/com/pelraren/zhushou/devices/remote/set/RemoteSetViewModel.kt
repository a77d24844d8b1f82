/*
 * Builds the settings grid as a single vibration-feedback row whose switch reflects the
 * "remote_vibrate" preference, which defaults to off. setRemoteVibrate saves the new value and
 * rebuilds, so the published list follows storage.
 */
package com.pelraren.zhushou.devices.remote.set

import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.devices.R

class RemoteSetViewModel : ToolBarGridViewModel() {

    override fun updateGridList() {
        val result = mutableListOf<BaseItem<*>>()
        BaseItem(RemoteSetItem()).also {
            it.clickable = false
            // Uses the row layout resource as the view type, which RemoteSetAdapter binds as
            // DeviceRemoteSetItemBinding.
            it.viewType = R.layout.device_remote_set_item
            (it.data as RemoteSetItem).title = "震动反馈"
            //遥控器震动反馈
            (it.data as RemoteSetItem).isChecked = SPStaticUtils.getBoolean("remote_vibrate", false)
            result.add(it)
        }
        mViewData.gridItemLiveData.value = (result)
    }

    fun setRemoteVibrate(isEnable : Boolean){
        SPStaticUtils.put("remote_vibrate", isEnable)
        updateGridList()
    }
}
