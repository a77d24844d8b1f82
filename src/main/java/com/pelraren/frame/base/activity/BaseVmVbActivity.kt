/*
 * Adds a ViewBinding: createBindView, called from onCreate before the ViewModel is set, inflates
 * VB through createBinding and stores it in mViewBind.
 */
package com.pelraren.frame.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.ext.mv.inflateWithGeneric
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * @des  抽取Activity的一些公共代码
 */
abstract class BaseVmVbActivity<VM:BaseViewModel<*>,VB: ViewBinding> : BaseVmActivity<VM>(){
    lateinit var mViewBind : VB

    override fun createBindView(): View {
        mViewBind = createBinding()
        return mViewBind.root
    }

    /**
     * Overridable so a subclass can inflate its binding another way.
     */
    open fun createBinding(): VB {
        return this.inflateWithGeneric(layoutInflater)
    }
}
