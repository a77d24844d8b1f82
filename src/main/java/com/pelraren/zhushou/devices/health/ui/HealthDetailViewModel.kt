/*
 * ViewModel for the health detail screen; its only work is handing BaseViewModel a fresh, empty
 * ViewData through createViewData.
 */
package com.pelraren.zhushou.devices.health.ui

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

/**
 * 健康详情页 ViewModel
 */
class HealthDetailViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<HealthDetailViewModel.ViewData>( ) {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * Adds no fields to BaseViewData.
     */
    class ViewData : BaseViewData()
}
