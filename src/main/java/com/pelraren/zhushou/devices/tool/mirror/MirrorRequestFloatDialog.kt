package com.pelraren.zhushou.devices.tool.mirror

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.devices.databinding.DialogMirrorFloatBinding

/**
 * Asks, before the first cast, for the floating-window permission. Its button closes the dialog and
 * runs clickClose, which the caller uses to request the permission.
 */
@Route(path = "/DEVICES/MirrorRequestFloatDialog")
class MirrorRequestFloatDialog : BaseVbDialogFragment<DialogMirrorFloatBinding>() {
    var clickClose: (() -> Unit)? = null

    override fun initView() {
        mViewBind.btnFloatPermission.setOnClickListener {
            dismiss()
            clickClose?.invoke()
        }
    }
}
