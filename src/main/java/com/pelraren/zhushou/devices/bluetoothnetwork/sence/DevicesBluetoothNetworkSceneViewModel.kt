/*
 * Backs the Bluetooth setup scene screen with an empty ViewData; the fragment keeps its state in
 * the activity-scoped view model.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.sence

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesBluetoothNetworkSceneViewModel : BaseViewModel<DevicesBluetoothNetworkSceneViewModel.ViewData>() {
    class ViewData : BaseViewData() {}

    override fun createViewData(): ViewData {
        return ViewData()
    }


}
