/*
 * Loads the device's 3D mode list and sends a chosen mode to the device. setMode picks one of two
 * paths from CurrentGMDeviceExt.featureEnabled. The enabled path sends the string mode and checks
 * a response code. The other path sends the mode as an Int and reads its result from a
 * ControlCallback. The caller's function is called with true when a path reports success.
 */
package com.pelraren.zhushou.devices.tool.threeD

import androidx.lifecycle.MutableLiveData
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import org.json.JSONObject

class ToolThreeDViewModel : BaseViewModel<ToolThreeDViewModel.ViewData>() {

    fun initData() {
        val threeDModel = DeviceManager.getThreeDModel()
        // A null model list leaves the previous value in modelsLiveData untouched.
        threeDModel?.let {
            mViewData.modelsLiveData.value = it
        }
    }

    fun setMode(mode: String, func: (Boolean) -> Unit) {
        if (CurrentGMDeviceExt.featureEnabled(DeviceManager.deviceFeature)) {
            ToolManager.send3DMode(mode) {
                // On success the mode is also saved under the "3d" feature key. On failure func is
                // never called, and a toast appears only if the response carries a message.
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                    DeviceManager.setFeatureItemMode("3d", mode)
                    func.invoke(true)
                } else {
                    if (!it.data?.msg.isNullOrEmpty()) {
                        ToastUtils.showShort(it.data?.msg ?: "")
                    }
                }
            }
        } else {
            // This path needs a numeric mode string, because toInt() throws for values like "abc".
            ToolManager.threeDCommand(mode.toInt(), object : ControlCallback {
                // invoke reports true without looking at value.
                override fun invoke(value: Any) {
                    LogUtils.d("threeDCommand", "$value")
                    func.invoke(true)
                }

                override fun invokeAndKeepAlive(value: Any) {

                    try {
                        value?.let {
                            LogUtils.d("threeDCommand", it.toString())
                            // Failure is detected by the substring "error". For
                            // {"error":{"message":"busy"}} the code calls func(false) and then
                            // shows "busy".
                            if (it.toString().contains("error")) {
                                val json = JSONObject(it.toString())
                                val errorObj = json.getJSONObject("error")
                                val errorMsg = errorObj.optString("message")
                                func.invoke(false)
                                ToastUtils.showShort(errorMsg)
                            } else {
                                func.invoke(true)
                                ToastUtils.showShort("已设置")
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * modelsLiveData is observed by ToolThreeDFragment, which submits each list to its adapter.
     */
    class ViewData : BaseViewData() {
        val modelsLiveData = MutableLiveData<List<FeatureItem>>()
    }

    override fun createViewData(): ViewData = ViewData()

}
