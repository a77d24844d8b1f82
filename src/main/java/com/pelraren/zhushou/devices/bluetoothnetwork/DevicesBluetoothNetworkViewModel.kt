/*
 * Holds the state of one Bluetooth networking flow: the target device, the scene, the SSID, the
 * connection info and whether the connection is for another device. All of it lives in a ViewData
 * that createViewData builds, and every property reads and writes through mViewData. Setting the
 * scene also records a switch method in DeviceManager. The sn getter turns a missing device into
 * an empty serial.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork

import com.pelraren.control.bean.device.BluetoothConnectTvBean
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesBluetoothNetworkViewModel : BaseViewModel<DevicesBluetoothNetworkViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        var device: UserDeviceItem? = null
        /**
         * Keyed by String with Long values, but this map is only reachable through the ViewData
         * and no property here exposes it.
         */
        val bleSeqMap: HashMap<String, Long> = HashMap()
        var scene = ""
        var ssid: String = ""
        var connectInfo: BluetoothConnectTvBean? = null
        var isConnectForOtherDevice = false
    }

    var device: UserDeviceItem?
        get() = mViewData.device
        set(value) {
            mViewData.device = value
        }
    var scene: String
        get() = mViewData.scene
        set(value) {
            // The switch method is recorded on every assignment, even when the value is unchanged.
            // Only the exact string "boot_net" selects the tutorial variant, so the empty default
            // or any other scene records the plain one.
            mViewData.scene = value
            if (value == "boot_net") {
                DeviceManager.setSwitchMethod("networking_from_phone_tutorial")
            } else {
                DeviceManager.setSwitchMethod("networking_from_phone")
            }
        }
    val sn
        get() = if (mViewData.device == null) "" else mViewData.device?.sn.orEmpty()
    var ssid: String
        get() = mViewData.ssid
        set(value) {
            mViewData.ssid = value
        }

    var connectInfo: BluetoothConnectTvBean?
        get() = mViewData.connectInfo
        set(value) {
            mViewData.connectInfo = value
        }

    var isConnectForOtherDevice: Boolean
        get() = mViewData.isConnectForOtherDevice
        set(value) {
            mViewData.isConnectForOtherDevice = value
        }

    override fun createViewData() = ViewData()

}
