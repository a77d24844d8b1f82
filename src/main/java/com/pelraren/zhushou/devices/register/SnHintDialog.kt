package com.pelraren.zhushou.devices.register

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.devices.databinding.DeviceSnHintDialogBinding

/**
 * Shows where the serial number is found on the projector, for the register page.
 */
@Route(path = "/DEVICES/SnHintDialog")
class SnHintDialog : BaseVbDialogFragment<DeviceSnHintDialogBinding>() {

    override fun initView() {
        mViewBind.closeBtn.setOnClickListener {
            dismiss()
        }
    }
}
