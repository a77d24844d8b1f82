/*
 * Entry screen for Bluetooth network setup with two paths: scan a code for a first-time device, or
 * pick from already connected devices. The scan path asks for camera permission first. It then
 * stores the scanned sn and scene in the activity-scoped DevicesBluetoothNetworkViewModel before
 * opening the Wi-Fi connect route.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.sence

import android.Manifest

import androidx.fragment.app.activityViewModels

import com.pelraren.frame.base.application.App
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.bluetoothnetwork.DevicesBluetoothNetworkViewModel
import com.pelraren.zhushou.devices.bluetoothnetwork.utils.ScanResultManager
import com.pelraren.zhushou.devices.databinding.FragmentDevicesBluetoothNetworkSceneBinding

import kotlinx.coroutines.MainScope

/**
 * 蓝牙配网
 */
class DevicesBluetoothNetworkSceneFragment : BaseVmVbFragment<DevicesBluetoothNetworkSceneViewModel, FragmentDevicesBluetoothNetworkSceneBinding>() {
    override fun isInsetsSystemWindow(): Boolean { return true }

    /**
     * Activity-scoped, so the values set here outlive this fragment and are shared with the other
     * fragments in the same activity.
     */
    private val commonViewModel: DevicesBluetoothNetworkViewModel by activityViewModels()

    override fun initView() {
        mViewBind.iconCancel.setOnClickListener {
            popBackStack()
        }
        // Cleared each time the view is set up; only the first-connect tap sets it to true, so the
        // connected-devices path leaves it false.
        App.globalInstance.updateIsRecommendAccessoryData(false)
        mViewBind.clFirstConnect.setOnClickListener {
            jumpToScan()
            App.globalInstance.updateIsRecommendAccessoryData(true)
        }
        mViewBind.clConnected.setOnClickListener {
            openFragment(null, "/DEVICES/BluetoothNetworkSelect", true)
        }
    }

    /**
     * 跳转扫描页面
     */
    private fun jumpToScan() {
        // Scanning starts only when the camera permission is granted (z); a denial does nothing.
        PermissionX.init(this).permissions(listOf(Manifest.permission.CAMERA)).request { z, _, _ ->
            if (z) ScanResultManager.jumpToScan(this@DevicesBluetoothNetworkSceneFragment){
                sn,sense->
                MainScope().launchMain {
                commonViewModel.device = UserDeviceItem(sn = sn)
                // A null scene is stored as an empty string.
                commonViewModel.scene = sense?:""
                openFragment(null, "/DEVICES/BluetoothNetworkConnectWifi", true)

                }
            }
        }
    }

    override fun initObserver() {

    }

}
