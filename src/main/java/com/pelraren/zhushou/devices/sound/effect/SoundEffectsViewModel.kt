/*
 * Reads sound data from DeviceManager and posts its isSky flag to isSkyLiveData. Nothing is posted
 * when getSoundData returns null.
 */
package com.pelraren.zhushou.devices.sound.effect

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.Throws

class SoundEffectsViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<SoundEffectsViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        val isSkyLiveData = NewLiveData<Boolean>()
    }

    fun initData() {
        DeviceManager.getSoundData()?.let { detail ->
            mViewData.isSkyLiveData.postValue(detail.otherParam?.isSky)
        }
    }

    override fun createViewData(): ViewData = ViewData()
}
