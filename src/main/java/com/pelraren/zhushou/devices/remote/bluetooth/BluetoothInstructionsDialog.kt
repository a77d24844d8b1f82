package com.pelraren.zhushou.devices.remote.bluetooth

import com.pelraren.control.utils.DataUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.devices.databinding.DialogBluetoothInstructionsBinding

class BluetoothInstructionsDialog : BaseVbDialogFragment<DialogBluetoothInstructionsBinding>() {

    override fun initView() {
        mViewBind.tvIKnow.setOnClickListener {
            dismiss()
        }

        mViewBind.tvNoMore.setOnClickListener {
            DataUtils.saveNeedShowBluetoothRemoteTipsDialog(App.instance, false)
            dismiss()
        }
    }
}
