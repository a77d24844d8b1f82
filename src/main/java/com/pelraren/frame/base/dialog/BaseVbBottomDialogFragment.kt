/*
 * Bottom-sheet base that inflates a ViewBinding of the subclass's generic type, returns its root
 * as the dialog content and calls initView once the view exists. The binding is created in
 * onCreateView and read through mViewBind, and its nullable backing field is cleared in
 * onDestroyView. Dismiss requests wait until the lifecycle is resumed.
 */
package com.pelraren.frame.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.IFrameVBInterface
import com.pelraren.frame.base.ext.mv.inflateWithGeneric

abstract class BaseVbBottomDialogFragment<VB : ViewBinding> : BaseBottomDialogFragment(),
    IFrameVBInterface {

    /**
     * Nullable holder that is cleared when the view is destroyed; mViewBind keeps its last value
     * after that.
     */
    private var _viewBind: VB? = null
    lateinit var mViewBind: VB
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBind = createBinding(container)
        // Assigned before createBindView, which reads mViewBind.root; swapping these steps would
        // touch an uninitialized lateinit.
        mViewBind = _viewBind as VB
        return createBindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createBindView(): View {
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBind = null
    }

    open fun createBinding(container: ViewGroup?): VB {
        return inflateWithGeneric(this, layoutInflater, container, false, 0)
    }

    override fun dismiss() {
        // 使用协程确保当生命周期处于 RESUMED 状态时，才进行页面操作，确保状态保存后切换到前台不会崩溃
        lifecycleScope.launchWhenResumed {
            super.dismiss()
        }
    }

}
