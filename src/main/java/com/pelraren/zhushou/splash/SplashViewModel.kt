/*
 * Gives the splash screen a view model whose view data has no fields of its own, and
 * createViewData returns a new, empty ViewData on each call.
 */
package com.pelraren.zhushou.splash

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

class SplashViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor() : BaseViewModel<SplashViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData()
}
