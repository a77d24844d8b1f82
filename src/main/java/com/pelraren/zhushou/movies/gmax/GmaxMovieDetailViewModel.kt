/*
 * Backs a GMAX movie detail screen: it loads the movie's details and the user's rights, and sends
 * the movie to a user's device for download. The device path runs getDeviceExtraInfo (or
 * deviceLogin) to getDeviceCache, then to doCloud and cache. getDeviceCache skips the download
 * when the movie is already cached, and doCloud adds the movie to the cloud list first if it is
 * not collected. Results reach the screen only through the LiveData fields in ViewData. Every
 * server call is silently skipped while userDb is null.
 */
package com.pelraren.zhushou.movies.gmax

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.api.model.movies.GmaxMovieDetailData
import com.pelraren.api.model.movies.VipData
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchGlobalIO
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import java.util.TreeMap

class GmaxMovieDetailViewModel : BaseViewModel<GmaxMovieDetailViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    /**
     * Counts deviceLogin retries. It is a single public field, so retry chains for different
     * serial numbers started at the same time share one count.
     */
    var tologinindex: Int = 0

    /**
     * Counts getDeviceExtraInfo retries made while the reply has no openId. It is reset when an
     * openId arrives or after the tenth retry.
     */
    private var extraInfoIndex: Int = 0

    /**
     * The screen observes these fields: movie detail, rights data, the device-choice dialog list
     * and cache outcomes.
     */
    class ViewData : BaseViewData() {
        val movieDetailLiveData = SameLiveData<GmaxMovieDetailData>()

        var isGmaxVipLiveData = NewLiveData<VipData>()
        var showDeviceDialogLiveData = NewLiveData<ArrayList<IotDeviceBean>>()
        var deviceCacheLiveData = NewLiveData<Boolean>()
        var cacheSuccessLiveData = NewLiveData<Boolean>()
    }

    /**
     * Publishes the detail and then records a page view. A failed request is ignored, so the
     * LiveData keeps its earlier value.
     */
    fun getMovieDetail(gmId: String) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.getVideoInfo(
                    it.openId, it.token, it.accessToken, gmId
                ), { detail ->
                    mViewData.movieDetailLiveData.value = detail
                    trackGMaxPageView(detail)
                }, {
                }
            )
        }
    }

    /**
     * Logs the device in on channel 2, then confirms it by fetching its extra info before checking
     * the cache. Only a failure of that second request leads to a retry.
     */
    fun deviceLogin(serialNo: String, gmaxMovieDetailData: GmaxMovieDetailData) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.deviceLogin(
                    it.openId, it.token, it.accessToken, ApiExt.toRequestBody(
                        hashMapOf(
                            "thirdChannelId" to 2,
                            "serialNo" to serialNo
                        )
                    )
                ), { data ->
                    ApiExt.request(
                        ApiService.INSTANCE.getDeviceExtraInfo(
                            ApiExt.toRequestBody(
                                hashMapOf(
                                    "serialNos" to arrayListOf(serialNo)
                                )
                            )
                        ), {
                            tologinindex = 0
                            // A confirmed login continues to the cache check for the same movie.
                            getDeviceCache(serialNo, gmaxMovieDetailData)
                        }, {
                            // Retries the whole login after 1000 ms; tologinindex is reset when
                            // the retry chain ends, so each login gets its own ten attempts.
                            launchGlobalIO(1000) {
                                if (tologinindex == 10) {
                                    tologinindex = 0
                                    ToastUtil.showToast("设备登录失败")
                                } else {
                                    tologinindex += 1
                                    deviceLogin(serialNo, gmaxMovieDetailData)
                                }
                            }
                        }
                    )
                }, {
                    // A rejected login ends the chain at once, with no retry.
                    tologinindex = 0
                    ToastUtil.showToast("设备登录失败")
                }
            )
        }
    }

    /**
     * Fills isOnline and openId on the matching items in deviceList, changing the caller's objects
     * in place. It then either asks the user to pick a device or continues with the single device.
     */
    fun getDeviceExtraInfo(
        deviceList: List<UserDeviceItem>,
        gmaxMovieDetailData: GmaxMovieDetailData
    ) {
        // Items with a null sn are left out of the query, but they stay in deviceList and so still
        // count toward the size check below.
        val sns = arrayListOf<String>()
        deviceList.forEach { userDeviceItem ->
            userDeviceItem.sn?.let { sns.add(it) }
        }
        DeviceManager.getDeviceExtraInfoWithSn(sns) { result ->
            result.forEach { iotDeviceBean ->
                deviceList.forEach { userDeviceItem ->
                    if (iotDeviceBean.serialNo == userDeviceItem.sn) {
                        userDeviceItem.isOnline = iotDeviceBean.isOnline
                        // A missing openId is stored as an empty string on the item. The branch
                        // below reads the openId from the reply, not from the item.
                        userDeviceItem.openId = iotDeviceBean.openId ?: ""
                    }
                }
            }
            // With two or more devices, every returned bean is shown for the user to choose from,
            // whatever its owner.
            if (deviceList.size > 1) {
                //展示弹框
                mViewData.showDeviceDialogLiveData.value = result
            } else {
                // Reached when deviceList has zero or one item; nothing happens when no device
                // came back.
                result.firstOrNull()?.let { deviceBean ->
                    deviceBean.openId?.let { openId ->
                        extraInfoIndex = 0
                        // This also shows the dialog when the signed-in user's openId is not
                        // loaded yet, because a non-null openId never equals null.
                        if (openId != App.globalInstance.mViewData.userInfoLiveData?.value?.openId) {
                            mViewData.showDeviceDialogLiveData.value = result
                        } else if (deviceBean.openId == null) {
                            getDeviceExtraInfo(deviceList, gmaxMovieDetailData)
                        } else {
                            // Continues only when the single device belongs to the signed-in user.
                            getDeviceCache(deviceBean.serialNo, gmaxMovieDetailData)
                        }
                    } ?: run {
                        // With no openId in the reply, the same lookup is repeated after 1000 ms,
                        // at most ten times.
                        launchGlobalIO(1000) {
                            // After the tenth retry the count resets and the lookup stops, with no
                            // message to the user.
                            if (extraInfoIndex == 10) {
                                extraInfoIndex = 0
                            } else {
                                extraInfoIndex += 1
                                getDeviceExtraInfo(deviceList, gmaxMovieDetailData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the device's cache list, filtered by the listed status codes. Only the first page of
     * at most 50 entries is checked.
     */
    fun getDeviceCache(serialNo: String, gmaxMovieDetailData: GmaxMovieDetailData) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.getDeviceCache(
                    it.openId,
                    it.accessToken,
                    ApiExt.toRequestBody(
                        hashMapOf(
                            "serialNo" to serialNo,
                            "pageNo" to 1,
                            "pageSize" to 50,
                            "status" to arrayListOf(-1, 0, 1, 2, 3, 4, 5, 7)
                        )
                    )
                ), { data ->
                    var isCache = false
                    // Entries without a programId never match. If the movie's own programId is
                    // null, nothing matches and the flow goes on to doCloud.
                    data.list.forEach { dataItem ->
                        dataItem.programId?.let {
                            if (dataItem.programId == gmaxMovieDetailData.programId) {
                                isCache = true
                            }
                        }
                    }
                    // A movie already on the device reports success without sending any command.
                    if (!isCache) {
                        doCloud(serialNo, gmaxMovieDetailData)
                    } else {
                        mViewData.cacheSuccessLiveData.value = true
                    }
                }
            )
        }
    }

    fun doCloud(serialNo: String, gmaxMovieDetailData: GmaxMovieDetailData) {
        // Only an explicit true skips the cloud add. Both false and null go through addCloud
        // first.
        if (gmaxMovieDetailData.isCollected == true) {
            cache(serialNo, gmaxMovieDetailData)
        } else {
            //获取token信息
            userDb?.let {
                ApiExt.request(
                    ApiService.INSTANCE.addCloud(
                        it.openId,
                        it.token,
                        it.accessToken,
                        gmaxMovieDetailData.gmId ?: "",
                        gmaxMovieDetailData.typeId ?: 0
                    ), {
                        cache(serialNo, gmaxMovieDetailData)
                    }, {
                        // If the movie cannot be added to the cloud, no download command is sent.
                        ToastUtil.showToast(getString(R.string.add_cloud_movie_error))
                    }
                )
            }
        }
    }

    fun cache(
        serialNo: String,
        gmaxMovieDetailData: GmaxMovieDetailData
    ) {
        userDb?.let {
            // TreeMap keeps the keys sorted, so the serialized fields come out in alphabetical
            // order.
            val videos = TreeMap<String, Any>()
            videos["showId"] = gmaxMovieDetailData.showId ?: ""
            videos["programId"] = gmaxMovieDetailData.programId ?: ""
            videos["index"] = -1
            videos["showName"] = gmaxMovieDetailData.title ?: ""
            videos["videoName"] = gmaxMovieDetailData.title ?: ""
            videos["videoSize"] = gmaxMovieDetailData.videoSize ?: 0L
            videos["vthumbUrl"] = gmaxMovieDetailData.vthumbUrl ?: ""
            val command = TreeMap<String, Any>()
            command["action"] = 1
            // Each request carries one command holding one video.
            command["videos"] = arrayOf(videos)
            // The tracking event is sent before the request, so it is recorded even when the
            // command then fails.
            trackGMaxRemoteDownloadStart()
            ApiExt.request(
                ApiService.INSTANCE.sendCommand(
                    it.openId,
                    it.accessToken,
                    ApiExt.toRequestBody(
                        hashMapOf(
                            "serialNo" to serialNo,
                            "commands" to arrayOf(command)
                        )
                    )
                ), {
                    // Success is only signalled on the request callback; failures show a toast.
                    mViewData.cacheSuccessLiveData.value = true
                }, {
                    ToastUtil.showToast("下载失败")
                }
            )
        }
    }

    private fun trackGMaxRemoteDownloadStart() {
        // The data comes from the stored detail, not from the movie passed to cache. If
        // getMovieDetail has not finished, the fields fall back to empty strings and 0.
        val movieDetail = mViewData.movieDetailLiveData.value
        // The device fields come from DeviceManager's current device, which may not be the
        // serialNo being downloaded to.
        TrackManagerMovie.trackGmaxRemoteDownloadStart(
            device_pid = DeviceManager.deviceInfo?.pid ?: "",
            device_product_name = DeviceManager.deviceInfo?.deviceMode ?: "",
            resource_id = movieDetail?.gmId ?: "",
            resource_name = movieDetail?.title ?: "",
            resource_category = movieDetail?.category ?: "",
            resource_filesize = movieDetail?.videoSize ?: 0
        )
    }

    /**
     * Asks only for the "youku_fourk" right and publishes the whole reply to isGmaxVipLiveData.
     */
    fun fetchVipStatus() {
        val map = HashMap<String, Any>()
        map["rights"] = arrayListOf("youku_fourk")
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.getUserRights(
                    it.openId,
                    it.token,
                    it.accessToken,
                    ApiExt.toRequestBody(map)
                ), { data ->
                    mViewData.isGmaxVipLiveData.value = data
                }
            )
        }
    }

    /**
     * Logs a step marker and then asks DeviceManager to fetch the bound product list. No result
     * comes back through this ViewModel.
     */
    fun initDevice() {
        LogUtils.eTag("connect", "STEP.>>>.BIND getBindProductList STEP 7")
        DeviceManager.getBindProductList()
    }

    /**
     * Accepts a null detail and sends empty strings and 0 in that case.
     */
    private fun trackGMaxPageView(detail: GmaxMovieDetailData?) {
        TrackManagerMovie.trackGmaxPageView(
            "gmax_resource_details",
            detail?.gmId ?: "",
            detail?.title ?: "",
            detail?.category ?: "",
            detail?.videoSize ?: 0
        )
    }
}
