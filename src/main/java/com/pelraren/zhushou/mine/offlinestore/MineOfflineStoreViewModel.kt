/*
 * Feeds the offline-store page. onLoad fetches the city list and, separately, locates the caller
 * by IP; a usable location then leads to getStores for that city and point. Results land in the
 * LiveData of ViewData. getTXMapTranslate converts a chosen store's coordinates and posts them
 * with the store name. The two onLoad requests are independent, so the city list and the stores
 * can arrive in either order.
 */
package com.pelraren.zhushou.mine.offlinestore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.mine.TxLocationBean
import com.pelraren.api.model.user.LocationByIpBean
import com.pelraren.api.model.user.OfflineStoreCityBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * 线下门店：城市列表、按 IP 定位所在城市、该城市的门店，点选门店时把坐标换成地图坐标。
 */
class MineOfflineStoreViewModel : BaseViewModel<MineOfflineStoreViewModel.ViewData>() {

    /**
     * Read again on every request, so a later sign-in or sign-out is picked up; with no user the
     * requests carry an empty token.
     */
    private val token get() = userDb?.accessToken ?: ""

    fun onLoad(context: Context) {
        // Null entries are dropped and the rest copied into a fresh ArrayList; a failed request
        // leaves the city list unset.
        ApiExt.request(ApiService.INSTANCE.getStoresCityLists(token), success = {
            mViewData.mOfflineStoreCitys.value = ArrayList(it.filterNotNull())
        }, error = {})
        // An empty ip lets the location service take the caller's address.
        ApiExt.request(ApiService.INSTANCE.getLocationByIp("", token), success = {
            val location = it.result?.location
            val city = it.result?.ad_info?.city
            if (it.status == 0 && location != null && city != null) {
                // Province, city and location are published before the store request starts, so
                // they describe the city whose stores follow.
                mViewData.mProvince.value = it.result?.ad_info?.province
                mViewData.mCity.value = city
                mViewData.mTargetingLocation.value = location
                getStores(city, location)
            } else {
                // A non-zero status or a missing city or location still publishes an empty store
                // list, so observers always get a list even when the caller cannot be placed.
                mViewData.mStoresLiveData.value = emptyList()
            }
        }, error = { mViewData.mStoresLiveData.value = emptyList() })
    }

    fun getStores(city: String, location: LocationByIpBean.Result.Location) {
        // The store query sends only the city and coordinates, without the token.
        ApiExt.request(ApiService.INSTANCE.getStores(city, location.lat, location.lng), success = { list ->
            mViewData.mStoresLiveData.value = list.filterNotNull().map {
                // Each non-null store becomes a BaseItem wrapping its ten fields in order; a
                // failed request clears the list instead.
                BaseItem(MineOfflineStoreFilterItem(it.name, it.address, it.type, it.tel, it.city, it.co_id,
                    it.distance, it.location, it.province, it.store))
            }
        }, error = { mViewData.mStoresLiveData.value = emptyList() })
    }

    /** Store coordinates ("lat,lng") are translated (type 3) to the map's before the map opens. */
    fun getTXMapTranslate(item: MineOfflineStoreFilterItem) {
        // Only the first translated point is used; an empty result or a failed call posts nothing.
        ApiExt.request(ApiService.INSTANCE.getTXMapTranslate(item.location, 3, token), success = {
            it.locations?.firstOrNull()?.let { l -> mViewData.locationLiveData.value = item.name to l }
        }, error = {})
    }

    override fun createViewData(): ViewData = ViewData()

    class ViewData : BaseViewData() {
        val mOfflineStoreCitys = MutableLiveData<List<OfflineStoreCityBean>>()
        val mStoresLiveData = MutableLiveData<List<BaseItem<MineOfflineStoreFilterItem>>>()
        val locationLiveData = MutableLiveData<Pair<String, TxLocationBean.Location>>()
        val mTargetingLocation = MutableLiveData<LocationByIpBean.Result.Location>()
        val mProvince = MutableLiveData<String>()
        val mCity = MutableLiveData<String>()
        val mProvinceIndex = MutableLiveData<Int>()
        val mCityIndex = MutableLiveData<Int>()
        val mTypeIndex = MutableLiveData<Int>()
    }
}
