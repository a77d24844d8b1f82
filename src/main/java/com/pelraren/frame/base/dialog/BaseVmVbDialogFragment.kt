/*
 * Same pattern for plain dialogs: the binding is inflated in onCreateView and its root is returned
 * as content. The parent's onViewCreated then creates the ViewModel and calls initView and
 * initObserver with both fields ready. Unlike BaseVbDialogFragment, this class does not dismiss
 * itself when restored from saved state.
 */
package com.pelraren.frame.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.ext.mv.inflateWithGeneric
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 类似Activity
 *
 * 包含[ViewBinding]的创建和销毁。以及[ViewModel]的创建、界面显示、状态监听三个方法
 *
 * @property _viewBind ViewBinding?
 * @property mViewBind
 */
abstract class BaseVmVbDialogFragment<VM : BaseViewModel<*>, VB : ViewBinding> : BaseVmDialogFragment<VM>() {
    private var _viewBind: VB? = null
    lateinit var mViewBind: VB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBind = createBinding(container)
        // Must happen before createBindView, which reads mViewBind.root.
        mViewBind = _viewBind as VB
        return createBindView()
    }

    override fun createBindView(): View {
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the nullable field is cleared; mViewBind still refers to the old binding after
        // this.
        _viewBind = null
    }

    /**
     * 创建viewbinding
     * @param container ViewGroup?
     * @return VB
     */
    open fun createBinding(container: ViewGroup?): VB {
        return inflateWithGeneric(this, layoutInflater, container, false)
    }
}
