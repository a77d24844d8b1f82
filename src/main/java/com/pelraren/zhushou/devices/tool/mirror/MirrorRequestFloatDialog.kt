/*
 * A routed dialog whose one button first closes the dialog and then runs clickClose, which the
 * opener sets. With no callback set, the button only closes the dialog.
 */
package com.pelraren.zhushou.devices.tool.mirror

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.devices.databinding.DialogMirrorFloatBinding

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
