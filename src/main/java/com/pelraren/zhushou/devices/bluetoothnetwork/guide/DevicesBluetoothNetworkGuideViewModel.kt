/*
 * Fetches the devices that support Bluetooth network setup and exposes their text labels as live
 * data.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.guide

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.livedata.EasyLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesBluetoothNetworkGuideViewModel :
    BaseViewModel<DevicesBluetoothNetworkGuideViewModel.ViewData>() {


    fun getSupportList() {
        val supportList = mutableListOf<String>()
        ApiExt.request(ApiService.INSTANCE.getBlueNetAvailableConfig()) {
            // Entries with a null item, data or text are skipped, and the list is posted even when
            // empty; postValue lets this callback run off the main thread.
            it.availableDevice?.forEach {
                it?.data?.text?.let {
                    supportList.add(it)
                }
            }
            mViewData.supportList.postValue(supportList)
        }

    }

    class ViewData : BaseViewData() {
        val supportList = EasyLiveData<List<String>>()

    }


    override fun createViewData(): ViewData {
        return ViewData()
    }
}
