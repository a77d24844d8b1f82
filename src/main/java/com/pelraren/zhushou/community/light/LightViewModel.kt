/*
 * View model that fetches one tab view's first page and publishes it through live data fields held
 * in its ViewData. A failed request publishes an empty bean. A successful refresh started by the
 * user also records a timestamp.
 */
package com.pelraren.zhushou.community.light

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

import java.lang.reflect.InvocationTargetException

class LightViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(): BaseViewModel<LightViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * Holds the observable state that createViewData supplies to the base view model.
     */
    class ViewData : BaseViewData() {
        val tabViewLiveData = NewLiveData<CommunityTabViewBean>()
        /**
         * Carries the time of the last user-started refresh that succeeded, so every such refresh
         * posts a new, distinct value.
         */
        val refreshState = NewLiveData<Long>()
    }

    /**
     * Always asks for page 1 with 10 items. On failure observers still get a value, an empty
     * CommunityTabViewBean, so they can leave a loading state. refreshState is left untouched when
     * the refresh was not started by the user or the request failed.
     */
    fun getTabView(viewId: Int, refreshByUser: Boolean) {
        ApiExt.request(
            ApiService.INSTANCE.getTabView(viewId = viewId, currentPage = 1, pageSize = 10),
            {
                mViewData.tabViewLiveData.value = it
                if (refreshByUser) {
                    mViewData.refreshState.value = System.currentTimeMillis()
                }
            }, {
                mViewData.tabViewLiveData.value = CommunityTabViewBean()
            }
        )
    }

}
