/*
 * Supplies an empty view data object to the guidance dialog, which keeps no state of its own.
 */
package com.pelraren.zhushou.devices.wallelf

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class WallElfGuidanceViewModel : BaseViewModel<WallElfGuidanceViewModel.ViewData>(){
    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {

    }
}
