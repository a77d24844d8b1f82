/*
 * Shows a bottom sheet of power actions for the connected device and turns the tapped row into
 * remote key events or a timed-shutdown request. initView fills the list from getMenuList, whose
 * rows depend on DeviceManager.subConnectState, and the click handler maps row positions back to
 * actions, so both must keep the same row order. Each row tap reports remote use through
 * TaskSystemUpload and then dismisses, while powerOff picks its key sequence from the device's
 * GMUI version string.
 */
package com.pelraren.zhushou.devices.remote.poweroff

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.databinding.DialogPowerMenuBinding

import kotlinx.coroutines.MainScope

class PowerMenuDialog : BaseVbBottomDialogFragment<DialogPowerMenuBinding>() {
    private val mAdapter = PowerMenuAdapter()
    override fun initView() {
        mViewBind.rvContainer.layoutManager = LinearLayoutManager(App.getInstance())
        mViewBind.rvContainer.adapter = mAdapter
        mAdapter.submitList(getMenuList())
        // Positions follow getMenuList: 0 is the wake, screen-on or power-off row, 1 is the
        // shutdown menu, and 2 and up are the timed rows. In standby the list has one row, so only
        // position 0 can arrive, and isScreenOff is then true.
        mAdapter.setOnItemClick { viewBing, itemView, positionAdapter ->
            when (positionAdapter) {
                0 -> {
                    if (isScreenOff()) {
                        RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SCREEN_ON, null,{})
                    } else {
                        powerOff()
                    }
                }

                1 -> {
                    RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null,{})
                }

                else -> {
                    // Drops the first two rows, so "取消定时关机" at position 2 passes 0 and "2小时后关机" at
                    // position 6 passes 4.
                    ToolManager.timingShutdown(positionAdapter - 2) {}
                }
            }
            // Runs after whichever action was chosen; the cancel button below closes the sheet
            // without this report.
            TaskSystemUpload.uploadUseRemote()
            dismiss()
        }
        mViewBind.tvCancel.setOnClickListener { dismiss() }
    }


    /**
     * Standby gives a single wake row, worded by whether the device is a CP02. Otherwise the first
     * row reads as ending screen-off or as powering off, followed by the fixed shutdown-menu and
     * timed rows.
     */
    private fun getMenuList(): List<String> {
        // state 20: device is in standby
        return if (DeviceManager.subConnectState == ConnectStatus.DEVICE_SLEEP) {
            //如果是CP02，显示开机
            val currentDevice = DeviceManager.currentDevice
            if (currentDevice != null && CurrentGMDeviceExt.isCp02(currentDevice)) {
                listOf("开机")
            } else {
                listOf("结束休眠")
            }
        } else {
            listOf(
                if (isScreenOff()) {
                    "结束关屏"
                } else {
                    "立即关机"
                },
                "关机菜单",
                "取消定时关机",
                "15分钟后关机",
                "30分钟后关机",
                "1小时后关机",
                "2小时后关机"
            )
        }
    }

    /**
     * 是否关屏
     */
    private fun isScreenOff(): Boolean {
        // States 20 and 21 both count as screen off, so in standby the first entry sends the
        // screen-on key instead of powering off.
        return DeviceManager.subConnectState == ConnectStatus.DEVICE_SCREEN_OFF
                || DeviceManager.subConnectState == ConnectStatus.DEVICE_SLEEP
    }

    /**
     * 立即关机
     */
    private fun powerOff() {
        //判断版本
        val deviceFeatureBean = App.getGlobalInstance().getDeviceFeature()
        if (deviceFeatureBean != null) {
            if (deviceFeatureBean.detail?.gmuiVersion ?: "" < "GMUI 3.1.0.00") {
                RemoteControlManager.getInstance()
                    .sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
                        if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                            // Marks the device as shutting down only on a success reply, so a
                            // failed send leaves the state unchanged.
                            DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_SHUTDOWN_ING)
                        }
                    }
                // Older firmware gets an OK key one second after the power key.
                MainScope().launchIO(1000L) {
                    RemoteControlManager.getInstance()
                        .sendKeyEvent(GMKeyEvent.OK, null) { it.code }
                }
                return
            }
        }
        // Newer firmware, or no feature data: the power key is sent now and again from the delayed
        // task below, instead of being followed by OK.
        RemoteControlManager.getInstance()
            .sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                    DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_SHUTDOWN_ING)
                }
            }
        MainScope().launchIO(500L) {
            RemoteControlManager.getInstance()
                .sendKeyEvent(GMKeyEvent.SHUTDOWN, null) { it.code }
        }
    }

}
