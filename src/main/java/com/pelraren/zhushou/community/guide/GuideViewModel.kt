/*
 * Loads the guide tab's content for the view model's observers. getTabView first requests the
 * movie view config and logs it. Only in that request's result callback does it request the tab
 * view for page 1 with 10 items, so the two calls run in that order. Results go into ViewData's
 * LiveData: the tab content, or an empty CommunityTabViewBean on error, plus a timestamp in
 * refreshState when the user started the refresh.
 */
package com.pelraren.zhushou.community.guide

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class GuideViewModel : BaseViewModel<GuideViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        val tabViewLiveData = NewLiveData<CommunityTabViewBean>()
        /**
         * Holds the time of the last user-started refresh; a new timestamp each time makes every
         * refresh a distinct value for observers.
         */
        val refreshState = NewLiveData<Long>()
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }


    fun getTabView(viewId: Int, refreshByUser: Boolean) {

        ApiExt.request(ApiService.INSTANCE.getMovieViewConfig()) { result ->
            LogUtils.d("getMovieViewConfig", "config  $result")
            ApiExt.request(ApiService.INSTANCE.getTabView(viewId, 1, 10), onSuccess = {
                mViewData.tabViewLiveData.setValue(it)
                if (refreshByUser) {
                    mViewData.refreshState.setValue(System.currentTimeMillis())
                }
                LogUtils.json("getMovieViewConfig", it)
            }, onError = {
                mViewData.tabViewLiveData.setValue(CommunityTabViewBean())
            })
        }


    }
}
