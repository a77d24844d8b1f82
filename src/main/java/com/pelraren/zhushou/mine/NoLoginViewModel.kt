/*
 * Fetches the guide category list and publishes it in two places: the item list for
 * NoLoginFragment, and the whole response to the app-wide guidelineLiveData.
 */
package com.pelraren.zhushou.mine

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class NoLoginViewModel : BaseViewModel<NoLoginViewModel.ViewData>() {

    override fun createViewData(): ViewData = ViewData()

    class ViewData : BaseViewData() {
        val categoryInfoLiveData = SameLiveData<List<CategoryInfoBean.Data>>()
    }


    fun getCategoryInfo() {
        // Each response overwrites both values, the local one with just its data list.
        ApiExt.request(ApiService.INSTANCE.getPlayList(1, 6)) {
            mViewData.categoryInfoLiveData.value = it.data
            App.globalInstance.mViewData.guidelineLiveData.value = it
        }
    }
}
