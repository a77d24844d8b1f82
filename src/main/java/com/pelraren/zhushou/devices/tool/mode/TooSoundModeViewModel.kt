/*
 * Builds the sound-mode grid and switches modes. updateGridList wraps each device sound model in a
 * grid item, posts the list, and records the selected mode's name for tracking. setCurMode sends
 * the chosen value and, only on success, stores it, calls back and uploads the switch.
 */
package com.pelraren.zhushou.devices.tool.mode

import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class TooSoundModeViewModel : BaseViewModel<TooSoundModeViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        var gridItemLiveData = SameLiveData<List<BaseItem<ModeItem>>>()
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    fun updateGridList(style: String) {
        val modeItems = mutableListOf<BaseItem<ModeItem>>()
        // When getSoundModel() returns null, nothing is added and an empty list is posted.
        DeviceManager.getSoundModel()?.forEach {
            BaseItem(ModeItem(it.name ?: "", it.isSelected, style, it.value)).let { item ->
                item.viewType = R.layout.tool_mode_item
                modeItems.add(item)
            }
            // If several models are selected, the last one's name is kept.
            if (it.isSelected) {
                TrackManagerDevice.trackChangeModePrevModeSetting = it.name ?: ""
            }
        }

        mViewData.gridItemLiveData.value = modeItems
    }

    fun setCurMode(value: String, func: (result: Boolean) -> Unit) {
        ToolManager.sendSoundEffect(value) {
            // On any other response code the callback is never invoked, so callers get no false
            // result.
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                DeviceManager.setFeatureItemMode("soundEffect", value)
                func(true)
                TaskSystemUpload.uploadSwitchMode()
            }
        }
    }

}
