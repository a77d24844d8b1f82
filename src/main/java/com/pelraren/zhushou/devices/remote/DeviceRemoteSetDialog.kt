/*
 * Bottom-sheet dialog with three actions. Cancel only closes it. The remote-settings and
 * remote-mode entries each call openFragment with a title and route path, then dismiss, so the
 * sheet does not stay over the opened page.
 */
package com.pelraren.zhushou.devices.remote

import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.zhushou.devices.databinding.DeviceRemoteSetDialogBinding

class DeviceRemoteSetDialog : BaseVbBottomDialogFragment<DeviceRemoteSetDialogBinding>() {

    override fun initView() {
        mViewBind.apply {
            cancel.setOnClickListener {
                dismiss()
            }

            remoteSet.setOnClickListener {
                openFragment("遥控器设置", "/DEVICES/DevicesRemoteSetFragment")
                dismiss()
            }

            remoteMode.setOnClickListener {
                openFragment("选择遥控器模式", "/DEVICES/DevicesRemoteModeFragment")
                dismiss()
            }
        }
    }
}
