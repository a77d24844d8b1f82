/*
 * Loading dialog that shows a spinner with an optional label. Its title and touch-outside
 * cancelling come from arguments injected in initView.
 */
package com.pelraren.layout.zhushou

import androidx.core.view.isGone
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.layout.databinding.DialogBaseLoadingBinding

class LoadingDialogFragment : BaseVbDialogFragment<DialogBaseLoadingBinding>() {


    override fun initView() {
        // Injection must run before title and canCancel are read below. A null title hides the
        // label.
        ARouter.getInstance().inject(this)
        mViewBind.label.isGone = title == null
        mViewBind.label.text = title
        mViewBind.progressView.start()
        dialog?.setCanceledOnTouchOutside(canCancel)
    }

    @Autowired
    @JvmField
    var title: String? = null

    /**
     * Stays true when no "canCancel" argument is given, so touching outside cancels by default.
     */
    @Autowired
    @JvmField
    var canCancel = true
}
