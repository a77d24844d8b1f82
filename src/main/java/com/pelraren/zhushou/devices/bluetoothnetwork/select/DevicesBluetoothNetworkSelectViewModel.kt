/*
 * Splits the user's bound and shared devices into those that can be set up over Bluetooth and
 * those that cannot, and publishes both lists through ViewData. The view observes the two
 * SameLiveData fields, which stay empty until loadData runs.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.select

import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesBluetoothNetworkSelectViewModel : BaseViewModel<DevicesBluetoothNetworkSelectViewModel.ViewData>() {
    class ViewData : BaseViewData() {

        val enableBlueNetDeviceList = SameLiveData<List<UserDeviceItem>>()
        /**
         * Filled with devices that have no IoT record, an empty Android version, the Product_cp01
         * mode, or a major version of 7 or lower.
         */
        val disableBlueNetDeviceList = SameLiveData<List<UserDeviceItem>>()

    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * Reads everything from DeviceManager and posts both lists once at the end, so observers get
     * one update per call rather than one per device.
     */
    suspend fun loadData() {
        val mEnableBlueNetDeviceList = mutableListOf<UserDeviceItem>()
        val mDisableBlueNetDeviceList = mutableListOf<UserDeviceItem>()
        val userDevices = mutableListOf<UserDeviceItem>()

        userDevices.addAll(DeviceManager.userBindDevices)

        userDevices.addAll(DeviceManager.userSharedDevices)
        for (device in userDevices) {
            val iotDevice = DeviceManager.getIotDevice(device.sn)
            if (iotDevice == null) {
                mDisableBlueNetDeviceList.add(device)
            }
            // Sets the SPU config on every device item before it is sorted, so items in either
            // list carry it.
            device.spuConfQueryDTO = DeviceManager.getSpuConfig(device.sn, device.pelrarenProductName)

            val iotDevice1 = DeviceManager.getIotDevice(device.sn)
            if (iotDevice1 != null) {

                val isSu = !iotDevice1.androidVersion.isNullOrEmpty()

                if (isSu) {
                    val trimmedVersion = iotDevice1.androidVersion!!.replace("Android", "").replace(" ", "")
                    // 系统主版本号大于7的设备可使用蓝牙配网
                    if (iotDevice1.deviceMode == "Product_cp01") {
                        mDisableBlueNetDeviceList.add(device)
                    } else if ((trimmedVersion.trim().split(".")[0].toIntOrNull() ?: 0) > 7){
                        mEnableBlueNetDeviceList.add(device)
                    } else {
                        mDisableBlueNetDeviceList.add(device)
                    }
                } else {
                    mDisableBlueNetDeviceList.add(device)
                }
            }
        }

        mViewData.enableBlueNetDeviceList.postValue(mEnableBlueNetDeviceList)
        mViewData.disableBlueNetDeviceList.postValue(mDisableBlueNetDeviceList)
    }
}
