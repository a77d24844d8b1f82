/*
 * Builds the lists shown on a user service page: a row of after-sale service entries, a row of
 * further service entries, the user's bound devices with a count label, and a banner when no
 * device is bound. Each entry's title, icon and default URL sit at the same index in parallel
 * arrays; the defaults are filled in init, and the update methods then swap in remote web config
 * or card config where present. Results go out through ViewData's live data. The service lists are
 * set with value, so callers must be on the main thread; the device list is built in an IO
 * coroutine and posted.
 */
package com.pelraren.zhushou.mine.service

import android.content.Context
import android.location.LocationManager
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.config.UserDeviceBean
import com.pelraren.api.model.config.UserPageCardItemBean
import com.pelraren.api.model.user.UserBanner
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.res.R

class MineServiceViewModel : BaseViewModel<MineServiceViewModel.ViewData>() {

    /**
     * Base URLs are read once, when the view model is created; init builds every default URL from
     * these copies.
     */
    private var H5_MALL_BASE_URL = H5Url.h5MallBaseUrl
    private var H5_CRM_BASE_URL = H5Url.h5CRMBaseUrl
    private var H5_AFTER_SALE_BASE_URL = H5Url.h5AfterSaleBaseUrl
    private var H5_WWW_BASE_URL = H5Url.h5WWWBaseUrl
    /**
     * Parallel to serviceUrls and serviceIcons: index i of each array describes the same entry, so
     * all three must keep the same length and order.
     */
    private val serviceTitles = arrayOf(
        R.string.mine_service_repair,
        R.string.mine_service_return,
        R.string.mine_service_install,
        R.string.mine_service_replace
    )
    /**
     * Starts with one empty string per title and is filled in init.
     */
    private val serviceUrls = Array(serviceTitles.size) { "" }
    private val serviceIcons = arrayOf(
        R.drawable.ic_mine_service_repair,
        R.drawable.ic_mine_service_return,
        R.drawable.ic_mine_service_install,
        R.drawable.ic_mine_service_replace
    )

    /**
     * Parallel to moreServiceUrls and serviceMoreIcons, by index.
     */
    private val serviceMoreTitles = arrayOf(
        R.string.mine_service_order,
        R.string.mine_service_coupons,
        R.string.mine_service_recommend,
        R.string.mine_service_address,
        R.string.mine_service_feedback,
        R.string.mine_service_stores,
        R.string.mine_service_download
    )
    private val moreServiceUrls = Array(serviceMoreTitles.size) { "" }
    private val serviceMoreIcons = intArrayOf(
        R.drawable.ic_mine_service_order,
        R.drawable.ic_mine_service_coupons,
        R.drawable.ic_mine_service_recommend,
        R.drawable.ic_mine_service_address,
        R.drawable.ic_mine_service_feedback,
        R.drawable.ic_mine_service_stores,
        R.drawable.ic_mine_service_download
    )

    /**
     * Entries 3, 5 and 6 of moreServiceUrls stay empty, so those items carry an empty URL unless a
     * later step sets one.
     */
    init {
        serviceUrls[0] = "${H5_AFTER_SALE_BASE_URL}/maintain?source=app"
        serviceUrls[1] = "${H5_AFTER_SALE_BASE_URL}/exchange/change/list"
        serviceUrls[2] = "${H5_AFTER_SALE_BASE_URL}/install/apply?source=app"
        serviceUrls[3] = "${H5_WWW_BASE_URL}/cycle.html?v=12"

        moreServiceUrls[0] = "${H5_MALL_BASE_URL}/pagesFlow/order/list?state=all"
        moreServiceUrls[1] = "${H5_MALL_BASE_URL}/pages/user/coupon"
        moreServiceUrls[2] =
            "${H5_MALL_BASE_URL}/pagesActivities/referralCode/index?source=app_center"
        moreServiceUrls[3] = ""
        // The token parameter is appended with an empty value.
        moreServiceUrls[4] =
            "${H5_CRM_BASE_URL}/feedback?userCenter_platform=app&from=app&needAppLogin=true&time=0922" + "&userCenter_token="
        moreServiceUrls[5] = ""
        moreServiceUrls[6] = ""

    }

    //售后服务列表
    fun updateServiceList() {
        // A new list is built on each call, so the observer always gets fresh items.
        val serviceItem = mutableListOf<BaseItem<MineServiceItem>>()
        val webConfig = App.globalInstance.webConfig
        serviceTitles.forEachIndexed { index, title ->
            val item = BaseItem(MineServiceItem())

            var url = serviceUrls[index]

            // For each known title, a non-empty URL from the web config replaces the default. A
            // null config, null section or empty URL keeps serviceUrls[index].
            if(title==R.string.mine_service_repair) {
                url = if (webConfig?.repairService?.url.isNullOrEmpty()) serviceUrls[index] else {
                    webConfig?.repairService?.url!!
                }
            }

            if(title==R.string.mine_service_return) {
                url = if (webConfig?.returnService?.url.isNullOrEmpty()) serviceUrls[index] else {
                    webConfig?.returnService?.url!!
                }
            }

            if(title==R.string.mine_service_install) {
                url = if (webConfig?.installService?.url.isNullOrEmpty()) serviceUrls[index] else {
                    webConfig?.installService?.url!!
                }
            }

            if(title==R.string.mine_service_replace) {
                url = if (webConfig?.recycle?.url.isNullOrEmpty()) serviceUrls[index] else {
                    webConfig?.recycle?.url!!
                }
            }

            // The separator depends on whether the URL already has a query. For example,
            // "a/maintain?source=app" becomes
            // "a/maintain?source=app&userCenter_platform=app&userCenter_token=", and "a/cycle"
            // becomes "a/cycle?userCenter_platform=app&userCenter_token=".
            val builder = StringBuilder(url)
            if (url.contains("?")) {
                builder.append("&userCenter_platform=app")
            } else {
                builder.append("?userCenter_platform=app")
            }

            builder.append("&userCenter_token=")

            // The id is the entry's position in serviceTitles.
            item.id = index
            item.data.title = title
            item.data.icon = serviceIcons[index]
            item.data.url = builder.toString()
            serviceItem.add(item)
        }
        mViewData.serviceListLiveData.value = serviceItem
    }

    //更多服务列表
    fun updateMoreServiceList() {
        // Unlike updateServiceList, this method writes its chosen URLs back into moreServiceUrls,
        // so a value set here stays in place for later calls.
        val serviceItem = mutableListOf<BaseItem<MineServiceItem>>()
        serviceMoreTitles.forEachIndexed { index, title ->
            if (title == R.string.mine_service_order) {

                // The order URL starts from the default. A null web config empties it, and a
                // non-empty config URL replaces it.
                var url = "${H5_MALL_BASE_URL}/pagesFlow/order/list?state=all"

                val webConfig = App.globalInstance.webConfig
                if (webConfig != null) {
                    if (!webConfig.mall?.order?.url.isNullOrEmpty()) {
                        var orderUrl = webConfig.mall?.order?.url
                        if (orderUrl!!.startsWith("page://mallWebview?")) {
                            val urlParamsMap = getUrlParamsMap(orderUrl)
                            urlParamsMap["url"]?.let {
                                url = it
                            }
                        } else {
                            url = orderUrl
                        }
                    }
                } else {
                    url = ""
                }
                moreServiceUrls[index] = url
            }
            if (title == R.string.mine_service_coupons) {
                // The coupon URL is always replaced with the from_team variant, whatever init set.
                moreServiceUrls[index] = "${H5_MALL_BASE_URL}/pages/user/coupon?from_team=true"
            }

            if (title == R.string.mine_service_recommend) {
                // With no matching card, the entry keeps its earlier URL, which is the empty
                // string from init unless an earlier call set one.
                val bean = getRecommendPurchase()
                if (bean != null) {
                    moreServiceUrls[index] = bean.jumpUrl!!
                }
            }
            // The download entry is left out unless the user is a Gmax VIP and a current local
            // Gmax device exists. Every other entry is always added.
            if (title == R.string.mine_service_download && !App.globalInstance.isGmaxVip()) return@forEachIndexed
            if (title == R.string.mine_service_download) {
                //没有当前的Gmax本地设备时不展示
                if (App.globalInstance.mViewData.currentGmaxLocalDevice.value == null) return@forEachIndexed
            }
            // The id and icon use the original index, so a skipped entry leaves a gap in the ids.
            val item = BaseItem(MineServiceItem())
            item.id = index
            item.data.title = title
            item.data.icon = serviceMoreIcons[index]
            item.data.url = moreServiceUrls[index]
            serviceItem.add(item)
        }
        mViewData.moreServiceListLiveData.value = serviceItem
    }


    /**
     * Parses the query after the first "?". Pairs without "=" are dropped. The key ends at the
     * first "=", and the rest, including any later "=", is the value. Values are not URL-decoded,
     * and a repeated key keeps its last value. For example, "p?k=v=w&z" gives {k: "v=w"}.
     */
    private fun getUrlParamsMap(url: String): MutableMap<String, String> {

        var map = mutableMapOf<String, String>()
        val httpUrl = url.substringAfter("?", "")
        if (httpUrl.isEmpty()) return map
        val split = httpUrl.split("&")
        split.let {
            it.forEach {
                if (it.contains("=")) {
                    val k = it.substring(0, it.indexOf("="))

                    val v = it.substring(it.indexOf("=") + 1, it.length)

                    map[k] = v
                }
            }
        }
        return map
    }

    /**
     * Returns the first card titled exactly "推荐购机" with a non-empty jumpUrl. Returns null when the
     * list is missing or empty, or when no card matches.
     */
    private fun getRecommendPurchase(): UserPageCardItemBean? {
        val config = AppConfigManager.mData.userPageCardList
        val sourceList = config?.list
        if (sourceList.isNullOrEmpty()) return null
        val filter =
            sourceList.find { it.title.equals("推荐购机") && !it.jumpUrl.isNullOrEmpty() }
        return filter
    }


    fun getBindProductList() {
        LogUtils.eTag("connect", "STEP.>>>.BIND getBindProductList STEP 6")
        DeviceManager.getBindProductList()
    }

    /**
     * Runs on an IO coroutine. Devices are handled one at a time, because getDeviceIcon suspends
     * on each SPU lookup, and the results are published with postValue.
     */
    fun updateDeviceList(userBindDevice: UserDeviceBean?) {
        viewModelScope.launchIO {
            val deviceList = mutableListOf<BaseItem<MineDeviceItem>>()
            if (!userBindDevice?.data.isNullOrEmpty()) {
                userBindDevice?.data?.forEachIndexed { index, deviceBean ->
                    val item = BaseItem(MineDeviceItem())
                    item.id = index
                    // 154dp 转 px
                    item.width = (App.instance.resources.displayMetrics.density * 154 + 0.5f).toInt()

                    // getDeviceIcon stores the SPU config on deviceBean, and the next line reads
                    // the name from it, so this call must come first.
                    item.data.icon = getDeviceIcon(deviceBean)
                    item.data.name = deviceBean.spuConfQueryDTO?.spuName.toString()
                    item.data.showTip = false
                    item.extObj = deviceBean
                    deviceList.add(item)
                }
            }

            // The count label is empty for zero or one device and is capped at 15. For example, 20
            // devices shows "15", which matches the list trimmed below.
            if (deviceList.isNotEmpty()) {
                if (deviceList.size == 1) {
                    mViewData.deviceNumberLiveData.postValue("")
                } else {
                    if (deviceList.size > 15) {
                        mViewData.deviceNumberLiveData.postValue(deviceList.subList(0, 15).size.toString())
                    } else {
                        mViewData.deviceNumberLiveData.postValue(deviceList.size.toString())
                    }
                }
            } else {//空设备列表
                // When no device is bound, a single placeholder item with showTip true is shown
                // and a banner request is started.
                val item = BaseItem(MineDeviceItem())
                item.data.showTip = true
                deviceList.add(item)

                updateBanner()//请求banner

                mViewData.deviceNumberLiveData.postValue("")
            }

            // A lone item, either the only device or the placeholder, is stretched to full width
            // instead of 154dp.
            if (deviceList.size == 1) {
                deviceList[0].width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Only the first 15 items are published. subList gives a view backed by deviceList.
            if (deviceList.size > 15) {
                mViewData.deviceListLiveData.postValue(deviceList.subList(0, 15))
            } else {
                mViewData.deviceListLiveData.postValue(deviceList)
            }
        }
    }

    // 查询SPU配置并写回设备，返回缩略图地址
    private suspend fun getDeviceIcon(userDeviceItem: UserDeviceItem): String? {
        // Replaces the device's spuConfQueryDTO with the fetched config, so the device object is
        // changed as well as the icon being returned. A null or empty thumbnail gives null.
        userDeviceItem.spuConfQueryDTO =
            DeviceManager.getSpuConfig(userDeviceItem.sn, userDeviceItem.pelrarenProductName)
        val thumbnail = userDeviceItem.spuConfQueryDTO?.thumbnail
        if (!thumbnail.isNullOrEmpty()) {
            return thumbnail
        }
        return null
    }


    fun updateBanner() {
        // No request is made while userDb is null. The banner from the response is posted to
        // userBannerLiveData.
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.getOneIdBanner(
                    it.openId,
                    it.token,
                    it.accessToken
                )
            ) {
                mViewData.userBannerLiveData.postValue(it)
            }
        }
    }

    /**
     * Returns true if either the GPS provider or the network provider is enabled.
     */
    fun isGpsOpen(): Boolean {
        var locationManager = App.instance
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS卫星定位
        var gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络定位
        var network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return (gps || network)
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * Holds the live data that the page observes. Each field is written only by the matching
     * update method above.
     */
    class ViewData : BaseViewData() {
        var serviceListLiveData = SameLiveData<MutableList<BaseItem<MineServiceItem>>>()
        var moreServiceListLiveData = SameLiveData<MutableList<BaseItem<MineServiceItem>>>()

        var deviceListLiveData = SameLiveData<MutableList<BaseItem<MineDeviceItem>>>()

        var deviceNumberLiveData = SameLiveData<String>()

        var userBannerLiveData = SameLiveData<UserBanner>()

    }
}
