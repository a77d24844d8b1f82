/*
 * Supplies an empty ViewData to BaseViewModel, so this view model keeps no page state of its own.
 */
package com.pelraren.zhushou.set.bindingdialog

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class LoadingViewModel : BaseViewModel<LoadingViewModel.ViewData>() {

    override fun createViewData() = ViewData()

    /**
     * 页面的数据观察者对象
     */
    class ViewData : BaseViewData() {
    }

}
