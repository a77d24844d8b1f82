/*
 * onCreate sets content from createBindView, then creates the ViewModel, then calls initView and
 * initObserver in that order. Because the binding exists before mViewModel, createBindView must
 * not read mViewModel.
 */
package com.pelraren.frame.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelraren.frame.base.IFrameInterface
import com.pelraren.frame.base.ext.mv.getTClazz
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * @des  抽取Activity的一些公共代码
 */
abstract class BaseVmActivity <VM:BaseViewModel<*>> : BaseActivity(),IFrameInterface<VM>{
    lateinit var mViewModel : VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** 设置需要显示的视图 */
        setContentView(createBindView())
        init()
    }

    /**
     * @des 初始化 ViewModel、View 及监听
     */
    private fun init() {
        mViewModel = createViewModel()
        initView()
        initObserver()
    }

    /*创建ViewModel*/
    override fun createViewModel():VM {
        // ViewModelProvider(this) scopes the instance to this activity, so the same one is
        // returned across configuration changes.
        return ViewModelProvider(this).get(getTClazz(this))
    }

}
