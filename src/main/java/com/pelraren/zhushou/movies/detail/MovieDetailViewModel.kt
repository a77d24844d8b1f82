/*
 * Loads a movie's detail, its cover-derived background color, the user's SDK VIP info and the
 * favorite state, and publishes each result through live data. getMovieDetail stores the record in
 * movieDetail and also starts getBgColor, which downloads the cover on an IO coroutine and posts
 * its average color separately, so the color and the detail may arrive in either order. VIP info
 * goes to the application-wide vipInfoLiveData rather than this model's ViewData, after setData
 * may add an iqiyi_sdk entry. Collect and uncollect calls report success to either the page or the
 * recommendation favorite state, chosen by position.
 */
package com.pelraren.zhushou.movies.detail

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.api.model.movies.SdkInfo
import com.pelraren.api.model.movies.SdkVipInfo
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.util.GsonUtils
import android.graphics.BitmapFactory
import android.graphics.Color
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieDetailViewModel : BaseViewModel<MovieDetailViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    /**
     * Last detail received by getMovieDetail; it stays null until a request succeeds with a
     * non-null body.
     */
    var movieDetail: MovieDetailData?=null

    /**
     * 获取vip信息
     */
    fun getVipInfo() {
        // Only a code of 0 is handled: the payload's msg is a JSON string parsed into SdkVipInfo,
        // and any other code leaves vipInfoLiveData unchanged.
        ToolManager.getVipInfo {
            if (it.code == 0) {
                LogUtils.e("获取vip信息", it.data?.msg.toString())
                val msg = it.data?.msg ?: ""
                val info = GsonUtils.fromJson<SdkVipInfo>(msg, SdkVipInfo::class.java)
                App.globalInstance.mViewData.vipInfoLiveData.postValue(setData(info))
            }
        }
    }

    /**
     * 列表中没有 iqiyi_sdk 且支持爱奇艺SDK时，补充 iqiyi_sdk 项
     */
    private fun setData(sdkVipInfo: SdkVipInfo?): SdkVipInfo? {
        // A null input is returned as is. Example: supportIqiyiSdk true and list null gives an
        // empty list, no iqiyi_sdk partner is found, so a new SdkVipInfo(true) is returned whose
        // list is that same list object, now holding SdkInfo("iqiyi_sdk"). If the list already has
        // that partner, or support is false, the input comes back unchanged.
        if (sdkVipInfo != null) {
            if (sdkVipInfo.supportIqiyiSdk && sdkVipInfo.list == null) sdkVipInfo.list = arrayListOf()
            if (sdkVipInfo.list != null) {
                var iqiyiData = sdkVipInfo.list?.any { vipInfo ->
                    vipInfo.partner == "iqiyi_sdk"
                }
                if (iqiyiData == true) {
                    return sdkVipInfo
                } else if (sdkVipInfo.supportIqiyiSdk) {
                    val iqiyiData_: SdkVipInfo  = SdkVipInfo(sdkVipInfo.supportIqiyiSdk)
                    sdkVipInfo.list!!.add(SdkInfo("iqiyi_sdk"))
                    iqiyiData_.list = sdkVipInfo.list
                    return iqiyiData_
                }
            }
        }
        return sdkVipInfo
    }

    fun resetVipInfo() {
        // Posts an info with iqiyi support off and no list, a value setData would also pass
        // through unchanged.
        val sdkVipInfo = SdkVipInfo(false)
        sdkVipInfo.list = null
        App.globalInstance.mViewData.vipInfoLiveData.postValue(sdkVipInfo)
    }

    fun getMovieDetail(gmId: String) {
        ApiExt.request(
            ApiService.INSTANCE.getVideoDetail(
                userDb?.openId,
                userDb?.token,
                userDb?.accessToken,
                gmId
            ),
            {
                // A null body ends the callback without touching movieDetail or the live data.
                it ?: return@request
                // If runCatching turns the cover string into null, no color is computed. Otherwise
                // the color job starts before the detail is published and posts on its own.
                runCatching { URL(it.cover) }.getOrNull()?.let { coverUrl -> getBgColor(coverUrl) }
                movieDetail = it
                mViewData.movieDetailLiveData.value = it
            },
            {
                //获取影片信息失败
            })
    }

    /**
     * 影片收藏
     */
    fun collectAsset(resourceId: String, resourceDesc: String, position: Int = -1) {
        // With no userDb, nothing is sent and no state is posted.
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.collectAsset(
                    it.openId,
                    it.token,
                    it.accessToken,
                    0,
                    resourceId,
                    resourceDesc,
                    0
                ),
                {
                    // A position of 0 or more targets a recommended item by its list index, while
                    // the default -1 means the movie on this page. The favorite upload task runs
                    // after either post.
                    if (position > -1) {
                        mViewData.recommendCollectStateLiveData.postValue(Pair(position, true))
                    } else {
                        mViewData.collectStateLiveData.postValue(true)
                    }
                    TaskSystemUpload.uploadFavoriteMovie()
                },
                {

                })
        }
    }

    /**
     * 取消收藏
     */
    fun collectDelete(gmIds: MutableList<String>, position: Int = -1) {
        // The body carries collect type 0, the same type collectAsset sends, and the ids to
        // remove.
        val data = HashMap<String, Any>()
        data["collectType"] = 0
        data["resourceIds"] = gmIds
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.collectDelete(it.openId, it.token, it.accessToken, ApiExt.toRequestBody(data)),
                {
                    if (position > -1) {
                        mViewData.recommendCollectStateLiveData.postValue(Pair(position, false))
                    } else {
                        mViewData.collectStateLiveData.postValue(false)
                    }
                },
                {

                })
        }
    }

    fun getBgColor(url: URL) {
        launchIO {
            // Network and decoding failures are caught and printed, so no color is posted for that
            // cover.
            try {
                mViewData.currbgColorLiveData.postValue(getIdealColorFromBitmap(url))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 计算图片所有像素的平均颜色
     */
    suspend fun getIdealColorFromBitmap(url: URL): Int =

        withContext(Dispatchers.IO) {
            // The connection is disconnected in finally even if decoding throws, and use closes
            // the stream.
            val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
            conn.doInput = true
            val myBitmap = try {
                conn.connect()
                conn.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                conn.disconnect()
            }
            val width = myBitmap.width
            val height = myBitmap.height
            val pixelCount = width * height
            var redBucket = 0
            var greenBucket = 0
            var blueBucket = 0
            // The outer index walks columns and the inner one rows, which matches getPixel's (x,
            // y) order despite the names. Each channel is summed and divided by the pixel count
            // with integer division, so pixels (255,0,0) and (0,0,255) give rgb(127,0,127).
            for (y in 0 until width )
            for (x in 0 until height ) {
                val c: Int = myBitmap.getPixel(y,x)
                redBucket += Color.red(c)
                greenBucket += Color.green(c)
                blueBucket += Color.blue(c)
            }
            val averageColor =
                Color.rgb(redBucket / pixelCount, greenBucket / pixelCount, blueBucket / pixelCount)
            averageColor
        }

    /**
     * Observable outputs of this model. VIP info is not held here but in the App's view data.
     */
    class ViewData : BaseViewData() {
        val movieDetailLiveData = SameLiveData<MovieDetailData>()
        val collectStateLiveData = SameLiveData<Boolean>()
        val recommendCollectStateLiveData = SameLiveData<Pair<Int, Boolean>>()
        val currbgColorLiveData = SameLiveData<Int>()

    }

}
