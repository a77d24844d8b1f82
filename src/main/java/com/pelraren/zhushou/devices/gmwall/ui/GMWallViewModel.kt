/*
 * View model for the photo wall screen that only provides an empty ViewData, leaving all state
 * handling to BaseViewModel.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

class GMWallViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor():BaseViewModel<GMWallViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData:BaseViewData()
}
