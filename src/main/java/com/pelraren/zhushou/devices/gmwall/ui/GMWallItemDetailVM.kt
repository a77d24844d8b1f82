/*
 * View model for the picture detail screen; it only supplies an empty ViewData, so all behaviour
 * comes from BaseViewModel.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

class GMWallItemDetailVM @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<GMWallItemDetailVM.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData()
}
