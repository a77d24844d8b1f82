/*
 * Looks up a device's configuration by serial number and product name in a background coroutine,
 * and publishes its main-scene start value to the view data's image LiveData for the screen to
 * observe.
 */
package com.pelraren.zhushou.devices.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO

class ShareSuccessViewModel : BaseViewModel<ShareSuccessViewModel.ViewData>() {
    override fun createViewData() = ViewData()

    fun loadDeviceImage(sn: String, productName: String) {
        viewModelScope.launchIO {
            val config =
                DeviceManager.getSpuConfig(sn, productName)
            // A null config, a missing main scene or an empty start value all lead to the else
            // branch, so observers always get a value, with an empty string meaning no image.
            if (!config?.mainScene?.start.isNullOrEmpty()) {
                mViewData.image.postValue(config?.mainScene?.start ?: "")
            } else {
                mViewData.image.postValue("")
            }

        }
    }

    /**
     * Holds the single observable image value.
     */
    class ViewData : BaseViewData() {
        val image = MutableLiveData<String>()
    }
}
