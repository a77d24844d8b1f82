/*
 * Defines a view model for the remote page; createViewData returns a new ViewData carrying a
 * single string SameLiveData, modelLiveData.
 */
package com.pelraren.zhushou.devices.remote.cp01

import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class CP01RemoteViewModel:BaseViewModel<CP01RemoteViewModel.ViewData>() {
    override fun createViewData(): ViewData = ViewData()

    class ViewData:BaseViewData() {
        val modelLiveData = SameLiveData<String>()
    }
}
