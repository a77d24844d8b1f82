/*
 * Builds a data binding view for a fragment that also has a view model. onCreateView creates the
 * binding and returns its root. The inherited onViewCreated then creates mViewModel and calls
 * initView() and initObserver(), so both are ready there.
 */
package com.pelraren.frame.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pelraren.frame.base.ext.mv.inflateWithGeneric
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * super fragment with VM and  DataBind
 * */
abstract class BaseVmDbFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    /** 布局 DataBind 数据 */
    lateinit var mViewBind: DB
        private set
    private var _viewBind: DB? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The superclass builds its view first, but that result is discarded; the binding's root
        // is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _viewBind = createBinding(container)
        mViewBind = _viewBind as DB
        return createBindView()
    }

    override fun createBindView(): View {
        val root = mViewBind.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is unbound and the nullable copy dropped; mViewBind keeps the unbound instance.
        _viewBind?.unbind()
        _viewBind = null
    }

    /**
     * Subclasses can override this to supply the binding. The default passes this fragment,
     * layoutInflater and the container to inflateWithGeneric, not onCreateView's inflater.
     */
    open fun createBinding(container: ViewGroup?): DB {
        return inflateWithGeneric(
                this, layoutInflater, container, false, 0
        )
    }
}
