/*
 * Adds ViewBinding to the ViewModel bottom sheet. onCreateView inflates the binding and returns
 * its root, and the parent's onViewCreated then creates the ViewModel and runs initView and
 * initObserver. By the time those hooks run, both mViewBind and mViewModel are set. The nullable
 * binding field is cleared in onDestroyView.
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
 * 底部弹窗，底部弹出周边会显示阴影，使用触摸或返回按钮可dismiss
 *
 * 包含[ViewBinding]的创建和销毁。以及[ViewModel]的创建、界面显示、状态监听三个方法
 *
 * @property _viewBind ViewBinding?
 * @property mViewBind
 */
abstract class BaseVmVbBottomDialogFragment<VM : BaseViewModel<*>, VB : ViewBinding> : BaseVmBottomDialogFragment<VM>() {
    private var _viewBind: VB? = null
    lateinit var mViewBind: VB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBind = createBinding(container)
        // Set before createBindView reads mViewBind.root.
        mViewBind = _viewBind as VB
        return createBindView()
    }

    override fun createBindView(): View {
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
        // Overriding this replaces the generic inflation; the returned binding's root becomes the
        // dialog content.
        return inflateWithGeneric(this, layoutInflater, container, false)
    }
}
