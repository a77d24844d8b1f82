/*
 * Shows the Bluetooth network setup guide: it sizes a background image, asks its own view model
 * for the supported-device list, and routes the user onward. The support list button opens a
 * bottom dialog filled with that list. The next button either goes straight to the Wi-Fi connect
 * screen with scene "oneid", or, when setting up another device, asks for camera permission and
 * scans a code first. The activity-scoped view model carries the device and scene to the next
 * screen.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.guide

import android.Manifest
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.utils.screen.ScreenUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.DevicesBluetoothNetworkViewModel
import com.pelraren.zhushou.devices.bluetoothnetwork.utils.ScanResultManager
import com.pelraren.zhushou.devices.databinding.FragmentDevicesBluetoothNetworkGuideBinding
import kotlinx.coroutines.MainScope

class DevicesBluetoothNetworkGuideFragment :
    BaseVmVbFragment<DevicesBluetoothNetworkGuideViewModel, FragmentDevicesBluetoothNetworkGuideBinding>() {
    /**
     * Scoped to the activity so the Wi-Fi connect fragment reads the same device and scene values
     * set here.
     */
    private val commonViewModel: DevicesBluetoothNetworkViewModel by activityViewModels()

    override fun isInsetsSystemWindow(): Boolean = true


    override fun initView() {
        initBgDrawable()
        initData()
        initListener()
    }

    private fun initData() {
        mViewModel.getSupportList()
    }

    private fun initBgDrawable() {
        val drawable = ContextCompat.getDrawable(App.instance, R.drawable.bg_guide_tv)
        if (drawable!=null){
            val width: Int =
                ScreenUtils.getScreenWidth(App.instance) - ScreenUtils.dp2px(80f)
            // Keeps the drawable's aspect ratio, e.g. width 840 with a 1000x500 drawable gives
            // 840*500/1000 = 420; multiplying before dividing keeps integer division from
            // truncating the ratio to zero.
            val height: Int = drawable.intrinsicHeight * width / drawable.intrinsicWidth
            val lp: ViewGroup.LayoutParams = mViewBind.ivBg.layoutParams
            lp.width = width
            lp.height = height
            mViewBind.ivBg.setImageDrawable(drawable)
        }
    }

    private fun initListener() {
        mViewBind.iconBack.setOnClickListener {
            popBackStack()
        }
        mViewBind.tvClick.setOnClickListener {
            showDialog("/DEVICES/BluetoothNetworkGuideSupportList")?.apply {
                if (this is DevicesSupportListBottomDialog) {
                    // The value is null if the request has not finished yet, and the dialog then
                    // shows its built-in list.
                    setData(mViewModel.mViewData.supportList.value)
                }
            }
        }
        mViewBind.tvNext.setOnClickListener {
            if (commonViewModel.isConnectForOtherDevice) {
                jumpToScan()
            } else {
                // This path stores no device, only the scene.
                commonViewModel.scene = "oneid"
                openFragment(null, "/DEVICES/BluetoothNetworkConnectWifi", true)
            }
        }
    }

    private fun jumpToScan() {
        // Scanning starts only when camera permission is granted; otherwise the tap has no further
        // effect.
        PermissionX.init(this)
            .permissions(listOf(Manifest.permission.CAMERA))
            .request { allGranted, _, _ ->
                if (allGranted) {
                    ScanResultManager.jumpToScan(this) { sn, sense ->
                        MainScope().launchMain {
                            commonViewModel.device = UserDeviceItem(sn = sn)
                            // A null scene from the scanner is stored as an empty string.
                            commonViewModel.scene = sense ?: ""
                            openFragment(null, "/DEVICES/BluetoothNetworkConnectWifi", true)
                        }
                    }
                }
            }
    }

    override fun initObserver() {

    }

}
