package com.pelraren.frame.base

import android.view.View

/**
 * @des    框架接口
 */
interface IFrameInterface<VM>: IFrameVBInterface {
    /**
     * 创建绑定的View
     *
     * @return View
     */
    override fun createBindView() : View
    /**
     * 创建ViewModel实例
     *
     * @return ViewModel
     */
    fun createViewModel() : VM
    /**
     * 初始化监听
     */
    fun initObserver()
    /**
     * 初始化View
     */
    override fun initView()
}
