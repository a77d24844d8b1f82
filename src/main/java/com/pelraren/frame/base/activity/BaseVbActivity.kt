/*
 * Gives an activity a ViewBinding without a ViewModel: after BaseActivity setup, onCreate inflates
 * the binding, sets its root as content, then calls initView.
 */
package com.pelraren.frame.base.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.IFrameVBInterface
import com.pelraren.frame.base.ext.mv.inflateWithGeneric

/**
 * @des  抽取Activity的一些公共代码
 */
abstract class BaseVbActivity <VB: ViewBinding> : BaseActivity(),  IFrameVBInterface{
    /**
     * Set inside createBindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind : VB

    /**
     * 初始化View
     */
    override fun createBindView(): View {
    mViewBind = createBinding()
        return mViewBind.root
    }

    open fun createBinding(): VB {
        return this.inflateWithGeneric(layoutInflater, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** 设置需要显示的视图 */
        setContentView(createBindView())
        // Runs after setContentView, so mViewBind is ready here.
        initView()
    }


}
