/*
 * Shows the current device's Bluetooth name and MAC address and offers a button that opens the
 * system Bluetooth settings. The values come from the device feature detail first and then from
 * the device info, and both write the same views. A field whose value is null or empty is hidden.
 */
package com.pelraren.zhushou.devices.tool.mirror

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentMirrorSoundBinding

class MirrorSoundFragment : BaseVbFragment<FragmentMirrorSoundBinding>() {
    override fun initView() {
        ARouter.getInstance().inject(this)

        App.getGlobalInstance().getDeviceFeature()?.let { feature ->
            feature.detail?.let {
                if (it.bluetoothName.isNullOrEmpty()) {
                    // INVISIBLE rather than GONE, so the empty row keeps its space and the layout
                    // does not shift.
                    mViewBind.bluetoothName.visibility = View.INVISIBLE
                }else {
                    mViewBind.bluetoothName.visibility = View.VISIBLE
                    mViewBind.bluetoothNameValue.text = it.bluetoothName
                }

                if (it.bluetoothMacAddress.isNullOrEmpty()) {
                    mViewBind.bluetoothMac.visibility = View.INVISIBLE
                }else {
                    mViewBind.bluetoothMac.visibility = View.VISIBLE
                    mViewBind.bluetoothMacValue.text = it.bluetoothMacAddress
                }
            }
        }
        // When device info is present, it overrides whatever the feature detail set above. If its
        // value is empty, it also hides a row that the feature detail had shown.
        if (App.getGlobalInstance().getDeviceInfo() != null) {
            App.getGlobalInstance().getDeviceInfo()?.let {
                if (it.bluetoothName.isNullOrEmpty()) {
                    mViewBind.bluetoothName.visibility = View.INVISIBLE
                }else {
                    mViewBind.bluetoothName.visibility = View.VISIBLE
                    mViewBind.bluetoothNameValue.text = it.bluetoothName
                }

                if (it.bluetoothMacAddress.isNullOrEmpty()) {
                    mViewBind.bluetoothMac.visibility = View.INVISIBLE
                }else {
                    mViewBind.bluetoothMac.visibility = View.VISIBLE
                    mViewBind.bluetoothMacValue.text = it.bluetoothMacAddress
                }
            }
        }

        mViewBind.button.setOnClickListener {
            // Clicks that arrive after the fragment has been detached from its activity do
            // nothing.
            activity?.let {
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
                startActivity(intent)
            }
        }
    }
}
