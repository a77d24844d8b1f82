/*
 * Gives the lamp screen its view model, whose view data holds no fields of its own.
 */
package com.pelraren.zhushou.devices.cp02light

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class LightCp02ViewModel : BaseViewModel<LightCp02ViewModel.ViewData>() {

    override fun createViewData() = ViewData()

    class ViewData : BaseViewData()

}
