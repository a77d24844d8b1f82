/*
 * Bottom sheet that lists four power actions. Tapping one sends the matching command to the
 * device, uploads a remote-use record and closes the sheet. The tapped position alone picks the
 * action, so the order of getMenuList must match the when branches. Power-off depends on the
 * device's GMUI version: older versions get SHUTDOWN followed by OK, and others get SHUTDOWN
 * twice. When the first SHUTDOWN succeeds, the connection status is set to shutting down.
 */
package com.pelraren.zhushou.devices.remote.poweroff

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.constant.ResponseEvent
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

/**
 * 关机菜单
 */
class CP01PowerMenuDialog : BaseVbBottomDialogFragment<DialogPowerMenuBinding>() {

    private val mAdapter = PowerMenuAdapter()

    override fun initView() {

        mViewBind.rvContainer.layoutManager = LinearLayoutManager(App.instance)
        mViewBind.rvContainer.adapter = mAdapter
        mAdapter.submitList(getMenuList())

        // Positions 0 to 3 map to the entries of getMenuList in order; reordering that list
        // without changing this when would send the wrong command.
        mAdapter.setOnItemClick { _, _, position ->
            when (position) {
                0 -> {  // 立即关机
                    powerOff()
                }
                1 -> {  // 立即关屏
                    // The response is ignored; the sheet closes without waiting for it.
                    ToolManager.sendTurnOff {
                    }
                }
                2 -> {  // 立即重启
                    ToolManager.sendReboot {
                    }
                }
                3 -> {
                    // The fourth entry sends the F1 key event rather than a direct command, and
                    // its result is ignored.
                    RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.KEY_F1, null) {
                    }
                }
            }
            // Runs for every position right after the send call, before any response arrives.
            TaskSystemUpload.uploadUseRemote()
            dismiss()
        }

        // 取消
        mViewBind.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }

    private fun getMenuList(): List<String> {
        return listOf("立即关机", "立即关屏", "立即重启", "关机菜单")
    }

    /**
     * 关机
     */
    private fun powerOff() {
        val deviceFeature = App.globalInstance.getDeviceFeature()
        if (deviceFeature != null && (deviceFeature.detail?.gmuiVersion ?: "").compareTo("GMUI 3.1.0.00") < 0) {
            RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
                // Only a success code changes the connection status; a failure leaves it
                // untouched.
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                    DeviceManager.notifySubConnectStatusChanged(
                        ConnectStatus.DEVICE_SHUTDOWN_ING
                    )
                }
            }
            // Sends OK as a follow-up key from a new MainScope, with 1000L passed to launchIO; its
            // response code is read but not used.
            MainScope().launchIO(1000L) {
                RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.OK, null) {
                    it.code
                }
            }
        } else {
            RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                    DeviceManager.notifySubConnectStatusChanged(
                        ConnectStatus.DEVICE_SHUTDOWN_ING
                    )
                }
            }
            // Same follow-up pattern with 500L, but it repeats SHUTDOWN instead of sending OK.
            MainScope().launchIO(500L) {
                RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SHUTDOWN, null) {
                    it.code
                }
            }
        }
    }

}
