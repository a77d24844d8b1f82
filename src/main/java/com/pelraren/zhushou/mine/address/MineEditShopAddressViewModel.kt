/*
 * Manages a shop delivery address: it adds, edits and deletes addresses on the server and fills in
 * region data from the device's location. Each request goes through ApiExt.request with the stored
 * user's access token. A successful add, edit or delete sets popBackStackLiveData. Location lookup
 * runs as a chain: getLocationByIp finds coordinates, getGeocoder turns them into province, city
 * and district names, and getPCDData loads the local region tree so the names can be matched to
 * region ids. The matched values are written into addressData, and updateAddressLiveData then
 * tells observers to read them.
 */
package com.pelraren.zhushou.mine.address

import android.content.Context
import android.content.res.AssetManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.util.Log

import com.google.gson.Gson
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.user.LocationByIpBean
import com.pelraren.api.model.user.ShopAddressRegionBean
import com.pelraren.api.compat.util.FileIOUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Every request method here checks userDb first and does nothing when it is null. The suspend
 * getRegion is the one exception: it fails instead.
 */
class MineEditShopAddressViewModel : BaseViewModel<MineEditShopAddressViewModel.ViewData>() {

    //选择地址使用的
    var addressData: MineShopAddressItem = MineShopAddressItem()

    /**
     * Both signals are only ever set to true. popBackStackLiveData follows a successful add, edit
     * or delete, and updateAddressLiveData follows getGeocoder filling addressData.
     */
    class ViewData : BaseViewData() {
        var popBackStackLiveData: NewLiveData<Boolean> = NewLiveData()
        var updateAddressLiveData: NewLiveData<Boolean> = NewLiveData()
    }

    override fun createViewData(): ViewData = ViewData()

    /**
     * Region ids and names go through orEmpty, so a missing one is sent as an empty string.
     * acquiescence is sent as true only when it is exactly true, so null counts as false. On
     * success the screen is signalled to go back; errors are ignored.
     */
    fun editAddress(mData: MineShopAddressItem) {
        userDb?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.editAddress(
                    mData.addressDesId.toString(),
                    mData.userId.toString(),
                    mData.consignee.toString(),
                    mData.telNumber.toString(),
                    mData.provinceDesId.orEmpty(),
                    mData.provinceName.orEmpty(),
                    mData.cityDesId.orEmpty(),
                    mData.cityName.orEmpty(),
                    mData.districtDesId.orEmpty(),
                    mData.districtName.orEmpty(),
                    mData.address.toString(),
                    mData.acquiescence == true,
                    user.accessToken
                ),
                success = {
                    LogUtils.d("editAddress: $it")
                    mViewData.popBackStackLiveData.value = true
                },
                error = {})
        }
    }

    /**
     * Sends the same fields as editAddress except the address id and user id. item may be null,
     * and each field then falls back the same way as in editAddress. Errors are only logged.
     */
    fun addAddress(item: MineShopAddressItem?) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.addAddress(
                    item?.consignee.toString(),
                    item?.telNumber.toString(),
                    item?.provinceDesId.orEmpty(),
                    item?.provinceName.orEmpty(),
                    item?.cityDesId.orEmpty(),
                    item?.cityName.orEmpty(),
                    item?.districtDesId.orEmpty(),
                    item?.districtName.orEmpty(),
                    item?.address.toString(),
                    item?.acquiescence == true,
                    it.accessToken
                ),
                success = {
                    mViewData.popBackStackLiveData.value = true
                    LogUtils.d("addAddress $it")
                },
                error = { LogUtils.e("addAddress error: $it") },
            )
        }
    }

    /**
     * Unlike the other calls, delete sends its arguments as a request body built from a map, not
     * as separate parameters.
     */
    fun deleteAddress(addressDesId: String) {
        userDb?.let { user ->
            val maps = HashMap<String, Any?>()
            // The token travels inside the body under this key, not as a separate argument.
            maps["access_app_token"] = user.accessToken
            maps["id"] = addressDesId
            ApiExt.request(
                ApiService.INSTANCE.deleteAddress(
                    ApiExt.toRequestBody(maps)
                ),
                success = {
                    mViewData.popBackStackLiveData.value = true
                }, error = {

                }
            )
        }
    }

    /**
     * Moves to the IO dispatcher and then suspends until ApiExt.request reports back. The caller
     * receives the region list for regionDesId, or an IllegalStateException.
     */
    suspend fun getRegion(regionDesId: String): ArrayList<ShopAddressRegionBean.ShopAddressRegionBeanItem> =
        withContext(Dispatchers.IO) {
            // The continuation is resumed with the result on success, and with an exception on an
            // error or when no user is stored, and only while the coroutine is still active.
            suspendCancellableCoroutine<ArrayList<ShopAddressRegionBean.ShopAddressRegionBeanItem>> {
                // Without this early failure, the let below would skip the request and nothing
                // would ever resume the continuation, so the caller would hang until it was
                // cancelled.
                if (userDb == null) {
                    it.resumeWithException(IllegalStateException("getRegion: no user"))
                    return@suspendCancellableCoroutine
                }
                userDb?.let { user ->
                    ApiExt.request(
                        ApiService.INSTANCE.getRegion(
                            regionDesId,
                            user.accessToken
                        ),
                        success = { result ->
                            if (it.isActive) {
                                it.resume(result)
                            }
                        }, error = { e ->
                            if (it.isActive) {
                                it.resumeWithException(IllegalStateException("getRegion error: $e"))
                            }
                        }
                    )
                }
            }
        }

    /**
     * Callback form of getRegion: func runs only on success. If there is no user or the request
     * fails, func is never called, so a caller must not wait on it.
     */
    fun getRegion(regionDesId: String, func: (ArrayList<ShopAddressRegionBean.ShopAddressRegionBeanItem>) -> Unit) {
        userDb?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.getRegion(
                    regionDesId,
                    user.accessToken
                ),
                success = { func.invoke(it) }, error = {

                }
            )
        }
    }

    /**
     * A status of 0 is treated as success. The location may still be null and is passed on to
     * getGeocoder unchanged.
     */
    fun getLocationByIp() {
        userDb?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.getLocationByIp("203.0.113.56", user.accessToken),
                success = {
                    if (it.status == 0) {
                        val location = it.result?.location
                        getGeocoder(location)
                    }
                }, error = {

                }
            )
        }
    }

    /**
     * The coordinates are sent as one "lat,lng" string, so lat 31.2 and lng 121.5 become
     * "31.2,121.5".
     */
    fun getGeocoder(location: LocationByIpBean.Result.Location?) {
        userDb?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.getGeocoder("${location?.lat},${location?.lng}", user.accessToken),
                success = {
                    //s我们当前需要的是省 市 区
                    if (it.status == 0) {
                        val province = it.result?.address_component?.province
                        val city = it.result?.address_component?.city
                        val district = it.result?.address_component?.district
                        // Shows the three names joined with no separator, as province, then city,
                        // then district.
                        ToastUtils.showShort("$province$city$district")

                        // Loads the local region tree inside the success callback. Only the
                        // province list is used for matching; the flattened city and district
                        // lists are ignored here.
                        getPCDData(
                            App.instance.baseContext
                        ) { options1Items, options2Items, options3Items ->
                            val pcdBean =
                                options1Items.find { provinceBean ->
                                    provinceBean.regionName == province
                                }
                            // Matching is by exact name at each level. If a province is not found,
                            // the city and district lookups also yield null.
                            val cityBean =
                                pcdBean?.cityBean?.find { cityBean -> cityBean.regionName == city }
                            val districtBean =
                                cityBean?.districtBean?.find { districtBean -> districtBean.regionName == district }

                            // The ids can be null while the names are still set from the geocoder
                            // result, so an unmatched region keeps its name but has no id.
                            addressData.provinceDesId = pcdBean?.regionDesId
                            addressData.cityDesId = cityBean?.regionDesId
                            addressData.districtDesId = districtBean?.regionDesId
                            addressData.provinceName = province
                            addressData.cityName = city
                            addressData.districtName = district
                            mViewData.updateAddressLiveData.value = true
                        }

                    }
                },
                error = {
                })
        }
    }

    /**
     * 获取收货地址省市地区本地数据库
     */
    fun getPCDData(context: Context, func: (options1Items: List<AddressExtBean.ProvinceBean>, options2Items: ArrayList<List<AddressExtBean.ProvinceBean.CityBean>>, options3Items: ArrayList<List<List<AddressExtBean.ProvinceBean.CityBean.DistrictBean>>>) -> Unit) {
        //解析json数据
        val jsonDir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // On versions above Q the file is read from the app's own external files directory. On
            // older versions it is read from the root of shared external storage.
            FileIOUtils.readFile2String(
                File(
                    App.instance.getExternalFilesDir(null), "address.json"
                )
            )
        } else {
            FileIOUtils.readFile2String(
                File(
                    Environment.getExternalStorageDirectory(), "address.json"
                )
            )
        }
        // Reading the external copy of address.json comes first, so a copy there overrides the
        // bundled asset. The asset is used when the read returns null or an empty file; with no
        // data at all nothing is parsed.
        val result: String = jsonDir?.takeIf { it.isNotBlank() } ?: getJson(context, "address.json")
        // With no usable text, func is never invoked, so callers' callbacks simply do not run.
        if (result.isBlank()) return
        // A malformed file makes Gson throw here, and the exception propagates out of getPCDData.
        val addressExtBean: AddressExtBean = parseData(result) //用Gson解析
        val options1Items: List<AddressExtBean.ProvinceBean> = addressExtBean.provinceBean
        //将省市数据添加到集合中
        val options2Items: ArrayList<List<AddressExtBean.ProvinceBean.CityBean>> = ArrayList()
        //将地区数据添加到集合中
        val options3Items: ArrayList<List<List<AddressExtBean.ProvinceBean.CityBean.DistrictBean>>> =
            ArrayList()
        // Builds lists that share indices with options1Items. options2Items[i] holds the cities of
        // province i, and options3Items[i][j] holds the districts of city j in province i. For
        // example, options3Items[0][1] is the districts of the second city of the first province.
        for (i in options1Items.indices) {
            val cityList: MutableList<AddressExtBean.ProvinceBean.CityBean> = ArrayList()
            val districtList: MutableList<List<AddressExtBean.ProvinceBean.CityBean.DistrictBean>> =
                ArrayList()
            // Copies the items into new lists instead of reusing the parsed lists.
            for (j in options1Items[i].cityBean.indices) {
                cityList.add(options1Items[i].cityBean[j])
                val districtBeans: ArrayList<AddressExtBean.ProvinceBean.CityBean.DistrictBean> =
                    ArrayList()
                for (k in options1Items[i].cityBean[j].districtBean.indices) {
                    districtBeans.add(options1Items[i].cityBean[j].districtBean[k])
                }
                districtList.add(districtBeans)
            }
            options2Items.add(cityList)
            options3Items.add(districtList)
        }
        func.invoke(options1Items, options2Items, options3Items)
    }

    /**
     * Creates a new Gson instance on each call and maps the whole JSON text onto AddressExtBean.
     */
    fun parseData(result: String): AddressExtBean {
        return Gson().fromJson(result, AddressExtBean::class.java)
    }

    /**
     * 读取本地assets的地区数据
     */
    fun getJson(context: Context, fileName: String): String {
        // Reads the asset line by line and appends the lines without separators. Line breaks are
        // dropped, but the whitespace between JSON tokens does not matter, so the result still
        // parses.
        val stringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(
                        fileName
                    )
                )
            )
            var line: String?
            bf.use {
                // also assigns the line and tests it in one expression; the loop ends when
                // readLine returns null at end of stream.
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // A missing or unreadable asset is only printed, and the text read so far is returned.
            // That is an empty string if open failed, which getPCDData's blank check then handles.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun isGpsOpen(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 获取GPS状态
        val GPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 获取网络定位状态
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Reports location as available when either provider is enabled, even if GPS itself is
        // off.
        return GPS || network
    }


    /**
     * Requests a single location update and passes latitude and longitude to func.
     */
    fun requestLocation(context: Context, func: (Double, Double) -> Unit) {

        // The lookup is started on a newly created MainScope through launchIO, not on a scope tied
        // to this ViewModel.
        MainScope().launchIO {

            //request location service of the system
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Coarse accuracy and low power steer getBestProvider toward cheaper providers such as
            // network location.
            val criteria = Criteria().apply {
                accuracy = Criteria.ACCURACY_COARSE
                powerRequirement = Criteria.POWER_LOW
            }
            //provider: location provider, such as LocationManager.GPS_PROVIDER
            val bestProvider = locationManager.getBestProvider(criteria, true)
            Log.i("", " bestProvider: $bestProvider")

            // getBestProvider was asked for enabled providers only. If none matches, no update is
            // requested and func is never called.
            if (bestProvider != null) {
                //registration change listener of provider of location service,
                // and get location by the listener in the callback method
                locationManager.requestSingleUpdate(bestProvider, object : LocationListener {
                    //location change latitude and longitude changes
                    override fun onLocationChanged(l: Location) {
                        Log.i("", "latitude: " + l.latitude + ", longitude:" + l.longitude)
                        // The listener was registered with the main looper, so func runs on the
                        // main thread. It runs at most once, because this is a single update.
                        func(l.latitude, l.longitude)
                    }

                    // Provider status changes are ignored; only the first location fix matters.
                    override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {

                    }
                }, Looper.getMainLooper())
            }
        }
    }
}
