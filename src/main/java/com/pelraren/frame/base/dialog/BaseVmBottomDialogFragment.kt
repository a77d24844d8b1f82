/*
 * Bottom-sheet base that, after the view is created, obtains its ViewModel, calls initView and
 * initObserver, and starts listening to a shared hide-dialog flow. The ViewModel comes from a
 * ViewModelProvider scoped to this fragment, so it is kept across configuration changes. When the
 * global flow emits true, an instance that is at least started dismisses itself.
 */
package com.pelraren.frame.base.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pelraren.frame.base.IFrameInterface
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.mv.getTClazz
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 底部弹窗基类，底部弹出周边会显示阴影，使用触摸或返回按钮可dismiss
 *
 * 包含[ViewModel]的创建、界面显示、状态监听三个方法
 * 不涉及viewbinding的创建和销毁。
 * 支持全局dialog dismiss
 *
 * @property mViewModel VM
 * @constructor
 */
abstract class BaseVmBottomDialogFragment<VM : BaseViewModel<*>> : BaseBottomDialogFragment(), IFrameInterface<VM> {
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
        //监听全局dialog dismiss
        hideDialogByFlow()
    }

    /**
     * 创建ViewModel
     * @return VM
     */
    override fun createViewModel(): VM {
        return ViewModelProvider(this).get(getTClazz(this))
    }

    /**
     * 全局 hideDialogFlow 发出 true 时，dismiss 当前弹窗
     */
    private fun hideDialogByFlow() {
        // launchWhenStarted suspends collection while the dialog is stopped, and lifecycleScope
        // cancels it on destroy, so a destroyed fragment never receives a dismiss.
        lifecycleScope.launchWhenStarted {
            App.globalInstance.mViewData.hideDialogFlow.collect {
                // Emissions of false are ignored.
                if (it) {
                    dismiss()
                }
            }
        }
    }

}
