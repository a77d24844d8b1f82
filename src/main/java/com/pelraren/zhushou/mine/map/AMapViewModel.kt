/*
 * Supplies the map screen's view model with an empty ViewData, so it holds no screen state.
 */
package com.pelraren.zhushou.mine.map

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class AMapViewModel : BaseViewModel<AMapViewModel.ViewData>() {
    class ViewData : BaseViewData()

    override fun createViewData() = ViewData()
}
