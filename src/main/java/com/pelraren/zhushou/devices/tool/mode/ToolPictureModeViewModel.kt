/*
 * Builds the picture-mode list for the dialog and sends a chosen mode to the device.
 * updateGridList turns DeviceManager's image model into adapter items and posts them to
 * gridItemLiveData, hiding mode "24" on three-light devices unless the light source mode is "1".
 * setCurMode picks one of two device channels, depending on whether the device feature is enabled,
 * and reports the outcome through its callback.
 */
package com.pelraren.zhushou.devices.tool.mode

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import org.json.JSONObject

class ToolPictureModeViewModel : BaseViewModel<ToolPictureModeViewModel.ViewData>() {
    /**
     * Each item's title is the feature name plus "模式", and it carries the dialog style so the item
     * layout can match the dialog theme.
     */
    fun updateGridList(style: String, mode: String, isFirstInit: Boolean = false) {
        val list: MutableList<BaseItem<ModeItem>> = ArrayList()
        if(DeviceManager.getImageModel()!=null){
            for (feature in DeviceManager.getImageModel()!!) {
                val item = BaseItem(ModeItem(feature.name+"模式", feature.isSelected, style, feature.value)).setViewType(
                    R.layout.tool_mode_item
                )
                // Example: on a three-light device with mode "0", an item with value "24" is
                // skipped; devices without three-light support keep every item.
                if(DeviceManager.supportThreeLight()){
                    // mode "24" is only offered when the light source mode is "1"
                    if(item.data.value=="24"){
                       if(mode == "1"){
                           list.add(item)
                       }
                    }else{
                        list.add(item)
                    }
                }else{
                    list.add(item)

                }
                if(isFirstInit){
                    if (item.data.isSelected) {
                        TrackManagerDevice.trackChangeModePrevModeSetting = (feature.name ?: "")+"模式"
                    }
                }
            }
        }
        // With no image model an empty list is posted.
        mViewData.gridItemLiveData.value = list
    }

    /**
     * The callback gets true on success; the first channel does not call it on failure and only
     * shows the device's message.
     */
    fun setCurMode(value: String, func:(Boolean)->Unit) {
        if (CurrentGMDeviceExt.featureEnabled(DeviceManager.deviceFeature)) {
            ToolManager.sendImageMode(value) {
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS){
                    it.data?.let {
                        if (it.state == 1){
                            // Storing the mode in DeviceManager keeps its selected flag current
                            // for the next list build.
                            DeviceManager.setFeatureItemMode("imageMode",value)
                            func(true)
                            TaskSystemUpload.uploadSwitchMode()
                        }else{
                            ToastUtils.showShort(it.msg)
                        }
                    }
                }else{
                    if (!it.data?.msg.isNullOrEmpty()){
                        ToastUtils.showShort(it.data?.msg?:"")
                    }
                }
            }
        } else {
            // Here value must be a decimal integer string, or toInt throws before the command is
            // sent.
            ToolManager.imageModeCommand(value.toInt(), object : ControlCallback {
                override fun invokeAndKeepAlive(response: Any) {
                    runCatching {
                        if (response != null) {
                            LogUtils.d("threeDCommand", response.toString())
                            // A response containing "error" is parsed as JSON whose "error" object
                            // holds the message; a parse failure is caught below, and then func is
                            // not called.
                            if (response.toString().contains("error")) {
                                val jsonObj = JSONObject(response.toString())
                                val error = jsonObj.getJSONObject("error")
                                val message = error.optString("message")
                                func(false)
                                ToastUtils.showShort(message)
                            } else {
                                func(true)
                                TaskSystemUpload.uploadSwitchMode()
                                ToastUtils.showShort("已设置")
                            }
                        }
                    }.exceptionOrNull()
                        ?.printStackTrace()
                }

                // Only invokeAndKeepAlive handles responses.
                override fun invoke(response: Any) {}
            })
        }

    }


    /**
     * gridItemLiveData carries the built list to the fragment's observer.
     */
    class ViewData : BaseViewData() {
        var gridItemLiveData: SameLiveData<List<BaseItem<ModeItem>>> = SameLiveData<List<BaseItem<ModeItem>>>()
    }

    /**
     * Supplies the ViewData instance the base class exposes as mViewData.
     */
    override fun createViewData(): ViewData = ViewData()


}
