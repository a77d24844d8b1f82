/*
 * Loads the signed-in user's reported records for one batch and publishes them as a list, sending
 * the user's ids and tokens along as request parameters.
 */
package com.pelraren.zhushou.messages.violation

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.message.ViolationDetailBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 违规详情：按批次号取本人被举报的记录。
 */
class ViolationDetailViewModel : BaseViewModel<ViolationDetailViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        val violationLiveData = SameLiveData<List<ViolationDetailBean.Data>>()
    }

    override fun createViewData() = ViewData()

    fun getViolationDetailList(batchNo: String?) {
        // With no stored user the method returns without requesting, so violationLiveData is never
        // set and no observer runs.
        val user = App.globalInstance.getUserDb() ?: return
        // A failed request publishes an empty list, so the page shows its no-records state instead
        // of staying blank.
        ApiExt.request(
            ApiService.INSTANCE.getViolationDetailList(user.openId, user.token, user.accessToken, batchNo, user.uid),
            { mViewData.violationLiveData.value = it.data }, { mViewData.violationLiveData.value = listOf() })
    }
}
