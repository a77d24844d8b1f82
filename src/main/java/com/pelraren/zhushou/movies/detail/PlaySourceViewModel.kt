/*
 * Holds the state for a movie's detail screen: the fetched movie detail and the VIP info of the
 * playback SDKs. Callers start getMovieDetail and getVipInfo, then watch the two LiveData fields
 * in ViewData. getMovieDetail also keeps the last successful detail in movieDetail. VIP info
 * passes through setData before it is posted, and resetVipInfo can clear it at any time.
 */
package com.pelraren.zhushou.movies.detail

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.api.model.movies.SdkInfo
import com.pelraren.api.model.movies.SdkVipInfo
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.util.GsonUtils

class PlaySourceViewModel : BaseViewModel<PlaySourceViewModel.ViewData>() {
    override fun createViewData() = ViewData()

    var movieDetail: MovieDetailData? = null

    /**
     * Posts a blank state with the SDK flag off and no list. It skips setData, so no iqiyi_sdk
     * entry is added.
     */
    fun resetVipInfo() {
        val sdkVipInfo = SdkVipInfo(false)
        sdkVipInfo.list = null
        mViewData.vipInfoLiveData.postValue(sdkVipInfo)
    }

    fun getVipInfo() {
        ToolManager.getVipInfo {
            // Any other code is dropped without a post, so observers keep the previous VIP value.
            if (it.code == 0) {
                LogUtils.e("获取vip信息",it.data?.msg.toString())
                val info = GsonUtils.fromJson(it.data?.msg ?: "", SdkVipInfo::class.java)
                mViewData.vipInfoLiveData.postValue(setData(info))
            }
        }
    }

    // Adds the iqiyi_sdk entry to the list when the SDK is supported but not yet listed
    private fun setData(sdkVipInfo: SdkVipInfo?): SdkVipInfo? {
        // Returns the input object when the flag is off, when the input is null, or when the entry
        // is already listed.
        var vipInfo = sdkVipInfo
        if (sdkVipInfo != null && sdkVipInfo.supportIqiyiSdk) {
            var find = false
            if (sdkVipInfo.list != null) {
                for (item in sdkVipInfo.list!!) {
                    if (item.partner == "iqiyi_sdk") {
                        find = true
                        vipInfo = sdkVipInfo
                        break
                    }
                }
            }
            if (!find) {
                // This is a new wrapper, but a non-null input list is the same ArrayList instance,
                // so the entry is appended to the caller's list too.
                vipInfo = SdkVipInfo(sdkVipInfo.supportIqiyiSdk)
                val list: ArrayList<SdkInfo> = if (sdkVipInfo.list == null) {
                    ArrayList()
                } else {
                    sdkVipInfo.list!!
                }
                list.add(SdkInfo("iqiyi_sdk"))
                vipInfo.list = list
            }
        }
        return vipInfo
    }

    fun getMovieDetail(gmId: String) {
        ApiExt.request(
            ApiService.INSTANCE
                .getVideoDetail(

                    userDb?.openId,
                    userDb?.token,
                    userDb?.accessToken,
                    gmId
                ), {
                // Cached here so later code can read the detail without observing. On failure the
                // empty callback leaves both the cache and the LiveData unchanged.
                movieDetail = it
                mViewData.movieDetailLiveData.value = it
            }, {

            }
        )
    }

    class ViewData : BaseViewData() {
        val movieDetailLiveData = SameLiveData<MovieDetailData>()
        val vipInfoLiveData = NewLiveData<SdkVipInfo>()
    }

}
