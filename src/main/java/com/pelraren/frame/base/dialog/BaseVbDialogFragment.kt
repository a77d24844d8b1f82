/*
 * Plain dialog base on BaseDialogFragment that inflates a ViewBinding, uses its root as content
 * and calls initView after the view is created. When it is re-created from saved state, it
 * dismisses itself straight away so a restored instance does not stay shown. The nullable binding
 * field is cleared in onDestroyView.
 */
package com.pelraren.frame.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.IFrameVBInterface
import com.pelraren.frame.base.ext.mv.inflateWithGeneric

/**
 * Dialog创建类，包含[ViewBinding]的创建和销毁
 * 未实现ViewModel的绑定
 *
 * @property _viewBind ViewBinding?
 * @property mViewBind
 */
abstract class BaseVbDialogFragment<VB : ViewBinding> : BaseDialogFragment(), IFrameVBInterface {

    private var _viewBind: VB? = null
    lateinit var mViewBind: VB
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBind = createBinding(container)
        mViewBind = _viewBind as VB
        // A non-null saved state means the system rebuilt this dialog. The view is still returned,
        // so onCreateView completes normally while the dismiss proceeds.
        if (savedInstanceState != null) dismiss()//dialog重建时，直接dismiss掉
        return createBindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * creteView方法中调用
     * mViewBind.root
     * @return View
     */
    override fun createBindView(): View {
        // Valid only after onCreateView has assigned mViewBind.
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBind = null
    }

    /**
     * 创建viewbinding
     * @param container ViewGroup?
     * @return VB
     */
    open fun createBinding(container: ViewGroup?): VB {
        return inflateWithGeneric(this, layoutInflater, container, false, 0)
    }
}
