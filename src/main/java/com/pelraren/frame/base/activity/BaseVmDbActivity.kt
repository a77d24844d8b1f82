/*
 * Adds a data binding: createBindView, called from onCreate before the ViewModel is set, inflates
 * DB through createBinding and stores it in mDatabind.
 */
package com.pelraren.frame.base.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelraren.frame.base.ext.mv.inflateWithGeneric
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * @des  抽取Activity的一些公共代码
 */
abstract class BaseVmDbActivity<VM:BaseViewModel<*>,DB: ViewDataBinding> : BaseVmActivity<VM>(){
    lateinit var mDatabind : DB

    override fun createBindView(): View {
        mDatabind = createBinding()
        return mDatabind.root
    }

    /**
     * Overridable so a subclass can inflate its binding another way.
     */
    open fun createBinding(): DB {
        return this.inflateWithGeneric(layoutInflater)
    }
}
