/*
 * Binds BaseViewModel to a ViewData with no fields; createViewData just returns a new empty
 * instance.
 */
package com.pelraren.zhushou.devices.appstore.viewmodel

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class EmptyViewModel: BaseViewModel<EmptyViewModel.ViewData>() {
    class ViewData: BaseViewData()

    override fun createViewData(): ViewData {
        return ViewData()
    }
}
