/*
 * Shows the user's bound devices whose product name is in the app's gmax name set, together with
 * online states fetched by serial number. Every bound device is first marked offline, and the list
 * is submitted only when the extra-info callback returns. Tapping an online device makes it the
 * current gmax device, publishes it app-wide and closes the screen.
 */
package com.pelraren.zhushou.movies.gmax

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.ToolBarEditFragment
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.SwitchDeviceFragmentBinding

class SwitchDeviceFragment : BaseVbFragment<SwitchDeviceFragmentBinding>() {

    private val switchDeviceAdapter = SwitchDeviceAdapter()

    override fun initView() {
        (childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarEditFragment).run {
            updateTitle(getString(R.string.switch_device))
            updateRightTitle("")
        }
        mViewBind.tvHelp.setOnClickListener {
            openFragment(path = "/MOVIES/GmaxHelpFragment")
        }
        mViewBind.recyclerDevice.layoutManager = LinearLayoutManager(mViewBind.root.context)
        mViewBind.recyclerDevice.adapter = switchDeviceAdapter
        // Without an animator, rows are not animated when the adapter rebinds every row on each
        // submission.
        mViewBind.recyclerDevice.itemAnimator = null

        val bindDevices = DeviceManager.userBindDevices
        // onEach changes the shared bound device objects in place, so every device reads offline
        // until the callback sets a reported state.
        val devices = bindDevices.onEach { byUser ->
            byUser.isOnline = false
        }
        // Only serials of devices whose product name matches the gmax names are requested.
        val sns = devices.mapNotNull {
            if (App.globalInstance.getGMaxGimiNames().contains(it.pelrarenProductName)) {
                it.sn
            } else null
        }
        var list = mutableListOf<UserDeviceItem>()
        DeviceManager.getDeviceExtraInfoWithSn(ArrayList(sns)) {
            it.forEach { one ->
                devices.forEach { byUser ->
                    if (one.serialNo == byUser.sn) {
                        byUser.isOnline = one.isOnline
                        // The name is checked again because devices still holds every bound
                        // device, not just the requested ones.
                        if (App.globalInstance.getGMaxGimiNames().contains(byUser.pelrarenProductName)) {
                            list.add(byUser)
                        }

                    }
                }
            }
            switchDeviceAdapter.submitList(list)
        }
        // Taps on offline devices are ignored.
        switchDeviceAdapter.setOnItemClick { _, item, position ->

            if (item.isOnline) {

                // A null serial is stored as an empty string.
                DeviceManager.gmaxDeviceSn = item.sn ?: ""
                App.globalInstance.mViewData.currentGmaxLocalDevice.postValue(item)

                popBackStack()
            }
        }


    }

    override fun isInsetsSystemWindow() = true


}
