/*
 * View model for the screenshot dialog; its ViewData adds nothing to BaseViewData.
 */
package com.pelraren.zhushou.devices.tool.screenshot

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class ToolScreenShotViewModel : BaseViewModel<ToolScreenShotViewModel.ViewData>() {
    class ViewData : BaseViewData()
    override fun createViewData(): ViewData = ViewData()
}
