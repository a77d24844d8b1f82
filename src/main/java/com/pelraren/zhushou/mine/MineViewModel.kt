/*
 * Holds no view state of its own and only fetches extra user fields into App.globalInstance.
 */
package com.pelraren.zhushou.mine

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel<MineViewModel.ViewData>() {

    override fun createViewData(): ViewData = ViewData()

    class ViewData : BaseViewData()


    fun getUserExtFields() {
        // Skips the request once the global value is set, so the fetch happens only while it is
        // still null.
        if (App.globalInstance.userExtInfo == null) {
            ApiExt.request(ApiService.INSTANCE.getUserExtFields()) {
                App.globalInstance.updateUserExtInfo(it)
            }
        }
    }
}
