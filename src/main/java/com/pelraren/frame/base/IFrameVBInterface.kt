package com.pelraren.frame.base

import android.view.View

/**
 * @des    框架接口
 */
interface IFrameVBInterface{
    /**
     * 创建绑定的View
     *
     * @return View
     */
    fun createBindView() : View
    /**
     * 初始化View
     */
    fun initView()
}
