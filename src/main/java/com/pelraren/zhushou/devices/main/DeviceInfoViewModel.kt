/*
 * Loads the logged-in user's collected movies and the count of unfinished tasks. Each method
 * returns without a request when getUserDb() gives no user. Results go to LiveData: collections to
 * this model's ViewData, the task count to the app-global view data.
 */
package com.pelraren.zhushou.devices.main

import com.pelraren.api.ApiExt.request
import com.pelraren.api.ApiExt.toRequestBody
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 描述：设备信息viewmodel
 */
class DeviceInfoViewModel : BaseViewModel<DeviceInfoViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {

        // 收藏数据livedata
        val movieCollectListData = SameLiveData<MovieCollectBean?>()
    }

    fun getCollectionList() {
        val userBean = getUserDb() ?: return
        // Asks for page 1 with 10 items. The result is stored as it comes, null included, for
        // observers of movieCollectListData.
        request(ApiService.INSTANCE.getCollectionList(userBean.openId, userBean.token, userBean.accessToken, 1, 10, 0, 0)) {
            mViewData.movieCollectListData.value = it
        }
    }

    //查看未处理任务总数
    fun getNotFinishTaskCount() {
        val userBean = getUserDb() ?: return
        // The body is a one-entry map of null to null, turned into a request body. The count is
        // written to the app-global LiveData so views outside this model can see it. The last
        // lambda is empty, so nothing is done there.
        request(ApiService.INSTANCE.getNotFinishTaskCount(userBean.openId, userBean.token, userBean.accessToken,
                        hashMapOf<String?, Any?>(null to null).toRequestBody()),
            {App.getGlobalInstance().mViewData.taskCountLveData.value = it}, {})

    }
}
