/*
 * Builds a ViewBinding view for a fragment that also has a view model. onCreateView creates the
 * binding and returns its root. The inherited onViewCreated then creates mViewModel and runs
 * initView() and initObserver(), so both can use it.
 */
package com.pelraren.frame.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.ext.mv.inflateWithGeneric
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * super fragment with VM and ViewBinding
 * */
abstract class BaseVmVbFragment<VM : BaseViewModel<*>, VB : ViewBinding> : BaseVmFragment<VM>() {

    /** 布局 ViewBinding 数据 */
    lateinit var mViewBind: VB
        private set
    private var _viewBind: VB? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Unlike the data binding variant, super.onCreateView is not called; the view comes only
        // from createBinding.
        _viewBind = createBinding(container)
        mViewBind = _viewBind as VB
        return createBindView()
    }

    override fun createBindView(): View {
        val root = mViewBind.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is not unbound here; mViewBind keeps the old instance.
        _viewBind = null
    }

    open fun createBinding(container: ViewGroup?): VB {
        return inflateWithGeneric(
                this, layoutInflater, container, false, 0
        )
    }
}
