/*
 * View model for the connect-status page. Its ViewData adds no fields to BaseViewData, and
 * createViewData simply supplies a new instance.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.connectstatus

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesBluetoothNetworkConnectStatusViewModel : BaseViewModel<DevicesBluetoothNetworkConnectStatusViewModel.ViewData>() {
    class ViewData : BaseViewData() {

    }
    override fun createViewData() = ViewData()
}
