/*
 * Shows a bottom dialog with reboot and power-off buttons for the connected device. Each button
 * sends its command, schedules the dialog to close 200 ms later and records a tracking event.
 * Power-off chooses its key sequence from the reported GMUI version string. The overridden dismiss
 * records a cancel event on every close, including the one that follows a confirm tap.
 */
package com.pelraren.zhushou.devices.tool.power

import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentPowerOffDeviceBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.MainScope

class PowerOffDeviceFragment : BaseVbBottomDialogFragment<FragmentPowerOffDeviceBinding>() {

    override fun initView() {
        ViewExt.run { mViewBind.btnReboot.background(R.color.gray_50, 60) }
        ViewExt.run { mViewBind.btnPowerOff.background(R.color.gray_50, 60) }
        mViewBind.btnReboot.setOnClickListener {
            ToolManager.sendReboot {}
            //发送后消失弹窗
            MainScope().launchMain(200) {
                dismiss()
            }
            TrackManagerDevice.trackDevicePageTopScreenPowerOpRestartConfirm()
        }

        mViewBind.btnPowerOff.setOnClickListener {
            powerOff()
            //发送后消失弹窗
            MainScope().launchMain(200) {
                dismiss()
            }
            TrackManagerDevice.trackDevicePageTopScreenPowerOpPowerOffConfirm()
        }
    }

    /**
     * 关机
     */
    private fun powerOff() {
        // Stays true when no device feature is available, so a missing feature takes the newer
        // two-shutdown path.
        var isNewVersion = true
        App.globalInstance.getDeviceFeature()?.let {
            val gmuiVersion = it?.detail?.gmuiVersion ?: ""
            // This is a plain string comparison, character by character. A missing version becomes
            // empty and sorts below the threshold, and "GMUI 3.0.9" also sorts below it, so both
            // take the older sequence.
            isNewVersion = gmuiVersion >= "GMUI 3.1.0.00"
        }
        if (!isNewVersion) {
            //旧版本GMUI：发送键值116，延迟后再发送键值4
            RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
                // Only the first send's success callback reports the shutting-down status. The
                // delayed follow-up send ignores its result.
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                    DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_SHUTDOWN_ING)
                }
            }
            //延迟1000ms
            MainScope().launchIO(1000) {
                RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.OK, null) {
                }
            }
            return
        }
        RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_SHUTDOWN_ING)
            }
        }
        //延迟500ms
        MainScope().launchIO(500) {
            RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        TrackManagerDevice.trackDevicePageTopScreenPowerOpPowerOffCancel()
    }

}
