/*
 * Holds the device's brightness and volume ranges and current values for a sound and brightness
 * view. initData reads each of them once from DeviceManager and posts them to the live data in
 * ViewData.
 */
package com.pelraren.zhushou.devices.tool.sound

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DeviceSoundBrightViewModel : BaseViewModel<DeviceSoundBrightViewModel.ViewData>() {
    class ViewData : BaseViewData() {
        val brightRange = SameLiveData<Array<Int>>()
        val soundRange = SameLiveData<Array<Int>>()
        val bright = SameLiveData<Int>()
        val sound = SameLiveData<Int>()
    }

    override fun createViewData(): ViewData = ViewData()

    fun initData() {
        mViewData.brightRange.postValue(DeviceManager.getLightRange())
        mViewData.soundRange.postValue(DeviceManager.getVolumeRange())
        // The light reading is multiplied by ten before it is posted, so a reported 5 becomes 50
        // here, while volume is posted unchanged.
        mViewData.bright.postValue(DeviceManager.getLight() * 10)
        mViewData.sound.postValue(DeviceManager.getVolume())
    }


}
