/*
 * View model behind the auto-focus dialog, supplying its ViewData with no fields and the autoFocus
 * entry point the dialog calls after starting its animation.
 */
package com.pelraren.zhushou.devices.tool.focus

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class ToolAutoFocusViewModel : BaseViewModel<ToolAutoFocusViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    fun autoFocus() {
    }

    class ViewData : BaseViewData() {

    }
}
