/*
 * Builds the fragment's view from a ViewBinding, with no view model. onCreateView creates the
 * binding and returns its root. onViewCreated then runs the base setup before initView(), so
 * initView can already use mViewBind.
 */
package com.pelraren.frame.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.IFrameVBInterface
import com.pelraren.frame.base.ext.mv.inflateWithGeneric

/**
 * Super fragment with ViewBinding but without VM
 * [mViewBind]  is created in onCreateView()
 * */
abstract class BaseVbFragment<VB : ViewBinding> : BaseFragment(), IFrameVBInterface {

    /** 布局 ViewBinding 数据 */
    lateinit var mViewBind: VB
        /**
         * Only this class assigns mViewBind, in onCreateView; reading it before that throws.
         */
        private set
    private var _viewBind: VB? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The inflater argument is ignored; the binding comes from createBinding, which subclasses
        // may override.
        _viewBind = createBinding(container)
        mViewBind = _viewBind as VB
        return createBindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createBindView(): View {
        val root = mViewBind.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the nullable copy is cleared. mViewBind still points at the destroyed view's
        // binding until onCreateView runs again.
        _viewBind = null
    }

    open fun createBinding(container: ViewGroup?): VB {
        return inflateWithGeneric(
                this, layoutInflater, container, false, 0
        )
    }

}
