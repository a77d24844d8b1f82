/*
 * Asks the current device to power on over Bluetooth and waits for it to come online. The code
 * first refreshes the account's devices and looks up the current one by serial number. After a
 * short delay it sends the power-on broadcast to that device's MAC address, and a failed send
 * shows a toast and closes the dialog. Meanwhile a looping Lottie animation plays. A status
 * observer closes the dialog with a success toast once any of four online states arrives.
 */
package com.pelraren.zhushou.devices.bluetooth

import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.DialogPoweringDeviceBinding

/**
 * 蓝牙开机弹窗
 */

class PoweringDeviceDialog : BaseVbDialogFragment<DialogPoweringDeviceBinding>() {
    override fun initView() {
        LogUtils.e("蓝牙开机初始化")
        DeviceManager.requestIotDevice {
            LogUtils.v("蓝牙开机", "获取账号下设备", "当前设备.sn = ${DeviceManager.currentDevice?.sn}")
            // If no device matches the current serial number, nothing is sent and the dialog stays
            // open.
            DeviceManager.getIotDevice(DeviceManager.currentDevice?.sn)?.let { deviceInfo ->
                lifecycleScope.launchMain(100) {
                    LogUtils.v("蓝牙开机", "蓝牙mac地址 = ${deviceInfo.bluetoothMacAddress}")
                    ToolManager.bleOpenDevice(deviceInfo.bluetoothMacAddress) {
                        if (!it) {
                            // Toast and dismiss run in a main-thread coroutine tied to the
                            // fragment's lifecycle.
                            lifecycleScope.launchMain {
                                ToastUtils.showShort("蓝牙开机广播发送失败，请重试")
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
        mViewBind.iconBluetooth.run {
            // Pausing first stops any running playback before the repeat settings and asset are
            // applied, so the animation loops indefinitely from the start.
            pauseAnimation()
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            setAnimation(resources.getString(R.string.lottie_bluetooth))
            playAnimation()
        }
        mViewBind.iconClose.setOnClickListener {
            dismiss()
        }
        initObserver()
        TrackManagerDevice.trackAppTurnOnProjectorViaBTStart()
    }

    private fun initObserver() {
        App.globalInstance.observeConnectStatus(this, call = {
            // 任一在线状态即视为开机成功
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS
                || it == ConnectStatus.DEVICE_CONNECTING
                || it == ConnectStatus.DEVICE_CAN_CONNECT
                || it == ConnectStatus.DEVICE_DISCONNECT_DIFF_WIFI
            ) {
                LogUtils.v("蓝牙开机", "开机成功")
                ToastUtils.showShort("开机成功")
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        // Pairs with the start event sent in initView, so the end event is sent however the dialog
        // closed.
        TrackManagerDevice.trackAppTurnOnProjectorViaBTEnd()
        // Stops the infinite loop before the view goes away.
        mViewBind.iconBluetooth.pauseAnimation()
        super.onDestroyView()
    }
}
