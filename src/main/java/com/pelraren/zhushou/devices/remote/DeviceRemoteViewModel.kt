/*
 * Reads a stored string through SPStaticUtils and posts it to modelLiveData in ViewData. Observers
 * get the mode after the post is delivered, not at the moment checkMode returns.
 */
package com.pelraren.zhushou.devices.remote

import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DeviceRemoteViewModel : BaseViewModel<DeviceRemoteViewModel.ViewData>() {

    fun checkMode(){
       val mode= SPStaticUtils.getString("remote_mode","mode_key")
        mViewData.modelLiveData.postValue(mode)
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData(){
        val modelLiveData = SameLiveData<String>()
    }
}
