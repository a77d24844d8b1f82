/*
 * Holds no state of its own; DevicesPageFragment shares it at activity scope, and createViewData
 * returns an empty ViewData.
 */
package com.pelraren.zhushou.devices

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesPageViewModel : BaseViewModel<DevicesPageViewModel.ViewData>() {
    override fun createViewData() = ViewData()
    class ViewData : BaseViewData()
}
