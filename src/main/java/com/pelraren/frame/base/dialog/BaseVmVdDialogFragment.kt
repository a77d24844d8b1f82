/*
 * Data-binding variant of the ViewModel dialog. A ViewDataBinding of type DB is inflated in
 * onCreateView, exposed through mViewBind, and its root is used as the dialog content. ViewModel
 * creation and the initView and initObserver calls still come from the parent's onViewCreated. No
 * lifecycle owner or binding variable is assigned on the binding here.
 */
package com.pelraren.frame.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pelraren.frame.base.ext.mv.inflateWithGeneric
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 类似Activity
 *
 * 包含[ViewDataBinding]的创建和销毁。以及[ViewModel]的创建、界面显示、状态监听三个方法
 *
 * 未实现ViewModel的绑定
 *
 * @property _viewBind ViewDataBinding?
 * @property mViewBind
 */
abstract class BaseVmVdDialogFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseVmDialogFragment<VM>() {
    private var _viewBind: DB? = null
    lateinit var mViewBind: DB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the superclass call is discarded; only the binding root returned
        // below becomes the content.
        super.onCreateView(inflater, container, savedInstanceState)
        _viewBind = createBinding(container)
        mViewBind = _viewBind as DB
        return createBindView()
    }

    override fun createBindView(): View {
        // Reads mViewBind, so it is valid only after onCreateView has assigned it.
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBind = null
    }

    /**
     * 创建viewbinding
     * @param container ViewGroup?
     * @return DB
     */
    open fun createBinding(container: ViewGroup?): DB {
        return inflateWithGeneric(this, layoutInflater, container, false)
    }
}
