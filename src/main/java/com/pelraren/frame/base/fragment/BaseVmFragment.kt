package com.pelraren.frame.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelraren.frame.base.IFrameInterface
import com.pelraren.frame.base.ext.mv.getTClazz
import com.pelraren.frame.base.viewmodel.BaseViewModel

abstract class BaseVmFragment<VM : BaseViewModel<*>> : BaseFragment(), IFrameInterface<VM> {

    /** 默认的 VM  */
    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creating the view model, initView() and initObserver() run for every new view, one
        // restored from saved state too (the view model is then the one kept for it).
        init()

    }
    private fun init() {
        mViewModel = createViewModel()
        initView()
        initObserver()
    }

    override fun createViewModel(): VM {
        // The ViewModel is scoped to this fragment and its class comes from the VM type argument.
        return ViewModelProvider(this).get(getTClazz(this))
    }

    /**
     * Lets callers check for mViewModel before using it, since it is set only once the view is
     * created.
     */
    open fun isInitViewModel() = this::mViewModel.isInitialized
}
