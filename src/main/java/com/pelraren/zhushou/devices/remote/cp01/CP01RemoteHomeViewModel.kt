/*
 * Supplies CP01RemoteHomeFragment's view model; createViewData builds a new ViewData holding one
 * string SameLiveData named modelLiveData.
 */
package com.pelraren.zhushou.devices.remote.cp01

import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class CP01RemoteHomeViewModel:BaseViewModel<CP01RemoteHomeViewModel.ViewData>() {
    override fun createViewData(): ViewData = ViewData()

    class ViewData:BaseViewData() {
        val modelLiveData = SameLiveData<String>()
    }
}
