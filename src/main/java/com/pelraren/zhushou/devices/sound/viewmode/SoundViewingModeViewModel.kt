/*
 * Reads the current sky and surround flags from DeviceManager's sound data and publishes them to
 * the dialog's switches. It also stores the same flags in TrackManagerDevice as the previous mode
 * setting.
 */
package com.pelraren.zhushou.devices.sound.viewmode

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import java.lang.reflect.InvocationTargetException

class SoundViewingModeViewModel @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class) constructor() : BaseViewModel<SoundViewingModeViewModel.ViewData>(){

     /**
      * Holds one LiveData per switch, and the fragment observes each of them.
      */
     class ViewData : BaseViewData() {
        val isSkyLiveData = NewLiveData<Boolean>()
        val is3dLiveData = NewLiveData<Boolean>()
    }

    fun initData() {
        // If there is no sound data, nothing is posted and the tracking fields keep their old
        // values.
        DeviceManager.getSoundData()?.let {
            mViewData.isSkyLiveData.postValue(it.otherParam?.isSky)
            mViewData.is3dLiveData.postValue(it.otherParam?.isThreeSurround)
            // Null flags default to false here; for example, missing otherParam stores false for
            // both fields.
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIsSky = it.otherParam?.isSky?:false
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIs3d = it.otherParam?.isThreeSurround?:false
        }
    }

    override fun createViewData(): ViewData = ViewData()
}
