/*
 * Dialog base on BaseDialogFragment that, once its view exists, creates a fragment-scoped
 * ViewModel of the generic type. It then calls initView and initObserver in that order.
 */
package com.pelraren.frame.base.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelraren.frame.base.IFrameInterface
import com.pelraren.frame.base.ext.mv.getTClazz
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 类似Activity
 *
 * 包含[ViewModel]的创建、界面显示、状态监听三个方法
 * 不涉及viewbinding的创建和销毁。
 *
 * @property mViewModel VM
 * @constructor
 */
abstract class BaseVmDialogFragment<VM : BaseViewModel<*>> : BaseDialogFragment(), IFrameInterface<VM> {
    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        //创建 ViewModel
        mViewModel = createViewModel()
        //页面相关
        initView()
        //监听相关
        initObserver()
    }

    /**
     * 创建ViewModel
     * @return VM
     */
    override fun createViewModel(): VM {
        // getTClazz(this) picks the VM class. ViewModelProvider(this) returns the same instance to
        // this fragment across re-creation.
        return ViewModelProvider(this).get(getTClazz(this))
    }

}
