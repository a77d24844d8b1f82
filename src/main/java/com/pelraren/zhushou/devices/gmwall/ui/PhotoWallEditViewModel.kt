/*
 * Ties the photo wall edit screen to BaseViewModel through a ViewData type with no fields, and
 * createViewData returns a new instance on every call.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

class PhotoWallEditViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<PhotoWallEditViewModel.ViewData>() {

    /**
     * Declares nothing, and only gives BaseViewModel a concrete type.
     */
    class ViewData : BaseViewData()

    override fun createViewData(): ViewData {
        return ViewData()
    }

}
