/*
 * View model for the mall screen that adds no state or logic beyond its base class.
 */
package com.pelraren.zhushou.mall

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

class MallViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<MallViewModel.ViewData>() {


    /**
     * Supplies the base class with a ViewData that has no fields of its own.
     */
    override fun createViewData() = ViewData()
    class ViewData : BaseViewData() {

    }

}
