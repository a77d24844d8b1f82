/*
 * Looks up the product config for a device on an IO coroutine and publishes its large image
 * through `image`, or "" when no config is found.
 */
package com.pelraren.zhushou.devices.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO

class BindFailViewModel : BaseViewModel<BindFailViewModel.ViewData>() {
    override fun createViewData() = ViewData()

    fun loadDeviceImage(sn: String?, productName: String?) {
        viewModelScope.launchIO {
            // Runs off the main thread, so results go through `postValue` rather than a direct
            // assignment.
            val spuConfig = DeviceManager.getSpuConfig(sn, productName)
            if (spuConfig != null) {
                mViewData.image.postValue(spuConfig.largeImage)
            } else {
                mViewData.image.postValue("")
            }
        }
    }

    class ViewData : BaseViewData() {
        val image = MutableLiveData<String>()
    }


}
