/*
 * Supplies the view model for the empty device screen. createViewData returns a fresh, empty
 * ViewData, so this class keeps no screen state of its own beyond what BaseViewModel holds.
 */
package com.pelraren.zhushou.devices.main

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

import java.lang.reflect.InvocationTargetException

class DeviceEmptyViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<DeviceEmptyViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData(){}
}
