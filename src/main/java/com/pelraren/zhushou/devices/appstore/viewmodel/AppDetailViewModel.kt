/*
 * Fetches one app's details: getDetailApp builds a request string from the app id and the current
 * time, sends it to ApiService through ApiExt.request, and posts either the result or null to
 * detailAppLiveData for observers.
 */
package com.pelraren.zhushou.devices.appstore.viewmodel

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.appstore.DetailAppBean
import com.pelraren.control.http.EasyAES
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.KLog
import com.pelraren.utils.util.GsonUtils

class AppDetailViewModel : BaseViewModel<AppDetailViewModel.ViewData>() {

    companion object {
        private const val TAG = "AppDetailViewModel"
    }

    class ViewData : BaseViewData() {
        /**
         * Holds the latest detail result; null means the last request failed, so observers must
         * handle null.
         */
        var detailAppLiveData = NewLiveData<DetailAppBean?>()
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * 根据app的编号获取app的详情
     */
    fun getDetailApp(appId: String) {
        KLog.d(TAG, "getDetailApp")
        ApiExt.request(
            ApiService.INSTANCE.getDetailApp(getDetailParams(appId)),
            {
                KLog.d(TAG, "getDetailApp:" + it.toString())
                mViewData.detailAppLiveData.postValue(it)
            }, {
                KLog.e(TAG, "getDetailApp error:$it")
                mViewData.detailAppLiveData.postValue(null)
            }
        )
    }

    /**
     * Builds a JSON map of time and appId, and returns whatever EasyAES's encrypt gives for that
     * JSON instead of the plain map.
     */
    private fun getDetailParams(appId: String): String {
        val params: MutableMap<String, String> = HashMap()

        // 毫秒转秒
        val time = System.currentTimeMillis() / 1000
        // Long division truncates, so 1999 ms gives 1, not 2.
        params["time"] = time.toString()
        params["appId"] = appId

        val jsonParams: String = GsonUtils.toJson(params)
        KLog.d(TAG, "getParams:$jsonParams")
        return EasyAES.getInstance().encrypt(jsonParams)
    }

}
