/*
 * Holds the view model for the Wi-Fi connect step, whose view data adds no fields to the base view
 * data.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.connectwifi

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesBluetoothNetworkConnectWifiViewModel :
    BaseViewModel<DevicesBluetoothNetworkConnectWifiViewModel.ViewData>() {

    class ViewData : BaseViewData()

    override fun createViewData(): ViewData = ViewData()
}
