/*
 * Fetches paged search recommendations for a keyword and publishes each successful result through
 * recommendLiveData. A request goes out only when userDb is set, and it carries the user's
 * credentials and device details. The page counter moves on with every call and is never reset.
 */
package com.pelraren.zhushou.movies.search.empty

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.SearchNameData
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class SearchEmptyViewModel : BaseViewModel<SearchEmptyViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    class ViewData : BaseViewData() {
        val recommendLiveData: SameLiveData<SearchNameData> = SameLiveData()
    }


    /**
     * The counter is post-incremented on each request, so the first call sends page 1 and the next
     * sends page 2.
     */
    private var page: Int = 1
    fun getRecommendList(keyword: String) {
        userDb?.let {
            ApiExt.request(ApiService.INSTANCE.getSearchRecommendList(
                it.openId,
                it.accessToken,
                keyword,
                gimiDevice = DeviceManager.deviceInfo?.deviceMode,
                systemVersion = DeviceManager.deviceInfo?.systemVersion,
                gmuiVersion = DeviceManager.deviceInfo?.gmuiVersion,
                deviceMac = DeviceManager.deviceInfo?.wifiMac,
                gimiPid = DeviceManager.deviceInfo?.pid,
                page = page++
            ), {
                mViewData.recommendLiveData.value = it
                trackAppVideoSearchRecommendationRefresh("successful")
            }, {
                trackAppVideoSearchRecommendationRefresh("failed")
            })
        }

    }

    private fun trackAppVideoSearchRecommendationRefresh(result: String) {
       // page has already been incremented when a callback runs. The first request leaves page at
       // 2 and is not tracked; later requests leave it at 3 or more and are tracked.
       if (page > 2){
           TrackManagerMovie.trackAppVideoSearchRecommendationRefresh(result)
       }
    }
}
