/*
 * Issues account-bound requests for the device-cache screen and publishes the results through
 * ViewData's LiveData fields. Each call reads userDb first and does nothing when it is null, so
 * observers get no value in that case.
 */
package com.pelraren.zhushou.movies.gmax

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.DeviceCacheBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class GmaxLocalViewModel : BaseViewModel<GmaxLocalViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    fun fetchVipStatus() {
        val hashMap = HashMap<String, Any>()
        // Requests only the youku_fourk right. The response goes to the global app state, not to
        // ViewData.
        hashMap["rights"] = arrayListOf("youku_fourk")
        val userDb = userDb
        userDb?.let {
            ApiExt.request(ApiService.INSTANCE.getUserRights(it.openId, it.token, it.accessToken, ApiExt.toRequestBody(hashMap)), success = {
                App.getGlobalInstance().updateGmaxVipStatus(it)
            })
        }
    }

    fun getDeviceCache(serialNo: String) {
        val userDb = userDb
        userDb?.let { userDB ->
            val requestBody = ApiExt.toRequestBody(hashMapOf<String, Any>().apply {
                put("serialNo", serialNo)
                put("pageNo", 1)
                put("pageSize", 50)
                // Fetches only the first page of up to 50 entries. The status list leaves out 6,
                // which the adapter labels as removed.
                put("status", arrayListOf(-1 ,0,1,2,3,4,5,7))
            })
            // On failure, movieCacheErrorLiveData gets an empty string, so observers learn only
            // that the request failed, not why.
            ApiExt.request(
                ApiService.INSTANCE.getDeviceCache(userDB.openId, userDB.accessToken, requestBody), success = {
                    mViewData.movieCacheLiveData.value = it.list
                }, error = {
                    mViewData.movieCacheErrorLiveData.value = ""
                }
            )
        }

    }

    fun sendCommand(requestBody: HashMap<String, Any>) {
        val userDb = userDb
        userDb?.let {
            // Failures are ignored here, so sendCommandLiveData changes only on success.
            ApiExt.request(ApiService.INSTANCE.sendCommand(it.openId, it.accessToken, ApiExt.toRequestBody(requestBody)), success = {
                mViewData.sendCommandLiveData.value = it
            }, error = {

            })
        }
    }

    class ViewData : BaseViewData() {
        val movieCacheLiveData: NewLiveData<List<DeviceCacheBean.MovieCache>> by lazy {
            NewLiveData()
        }

        val sendCommandLiveData: NewLiveData<String> by lazy {
            NewLiveData()
        }

        val movieCacheErrorLiveData: NewLiveData<String> by lazy {
            NewLiveData()
        }

    }
}
