/*
 * Turns the user's bound-device response into list items for the UI and posts them to a LiveData
 * held in ViewData. getBindProductList only logs and hands off to DeviceManager.
 * getDevicesLiveData runs its work inside viewModelScope through launchIO. For each device it
 * fetches the SPU config, copies the serial, product name, SPU name and images into a
 * DevicesProductItem, and posts the finished list once.
 */
package com.pelraren.zhushou.devices.product

import androidx.lifecycle.viewModelScope
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.config.UserDeviceBean
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO

class DevicesProductViewModel : BaseViewModel<DevicesProductViewModel.ViewData>() {

    private val TAG : String = "DeviceProductViewModel";

    override fun createViewData() = ViewData()

    fun getBindProductList(){
        LogUtils.eTag("connect","STEP.>>>.BIND getBindProductList STEP 4");
        DeviceManager.getBindProductList()
    }

    /**
     * Missing or empty data posts an empty list rather than nothing, so observers still get an
     * update and can clear any earlier items.
     */
    fun getDevicesLiveData(userBindDevice: UserDeviceBean?) {
        viewModelScope.launchIO {
            LogUtils.dTag(TAG, "device:$userBindDevice")
            val list = userBindDevice?.data
            if (list == null || list.isEmpty()) {
                mViewData.mDevicesLiveData.postValue(emptyList())
                return@launchIO
            }
            val mutableList = mutableListOf<BaseItem<DevicesProductItem>>()
            list.forEachIndexed { index, bean ->
                // Fetch the SPU config for each bound device before building its item
                bean.spuConfQueryDTO = DeviceManager.getSpuConfig(bean.sn, bean.pelrarenProductName);
                // Each item's id is the device's position in data, so the third device gets id 2.
                mutableList.add(BaseItem(DevicesProductItem().apply {
                    sn = bean.sn.toString()
                    pelrarenProductName = bean.pelrarenProductName.toString()
                    // Calling toString on a nullable value gives the text "null" when the config
                    // or the field is absent, so name and image fields always hold a non-null
                    // string.
                    name = (bean.spuConfQueryDTO?.spuName).toString()
                    mediumImage = (bean.spuConfQueryDTO?.mediumImage).toString()
                    largeImage = (bean.spuConfQueryDTO?.largeImage).toString()
                }).apply { id = index })
            }
            // The list is posted once, after every device's config has been fetched, so observers
            // see the whole list in one update.
            mViewData.mDevicesLiveData.postValue(mutableList)
        }
    }

    class ViewData : BaseViewData() {
        var mDevicesLiveData: SameLiveData<List<BaseItem<DevicesProductItem>>> = SameLiveData()
    }
}
