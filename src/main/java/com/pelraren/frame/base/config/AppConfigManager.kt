/*
 * Loads the app's remote configuration into the shared mData holder and keeps most of it in
 * key-value storage for the next start. getAllConfig issues nine loader calls, and each loader
 * writes only its own field of mData from its own success callback. Six loaders first fill their
 * field from cached JSON under their key if it is still null, then replace both the field and the
 * cache on success. The app config is also pushed to appConfigLiveData, and the advertising config
 * starts downloads of launch media and is saved through SplashDataUtil.
 */
package com.pelraren.frame.base.config

import com.google.gson.Gson
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.model.config.AppConfigBean
import com.pelraren.api.model.config.ImConfigBean
import com.pelraren.api.model.config.ImageUrl
import com.pelraren.api.model.config.MallH5ConfigBean
import com.pelraren.api.model.config.UserPageCardConfigBean
import com.pelraren.api.model.device.FunctionMapBean
import com.pelraren.api.model.device.ProductAvailableBean
import com.pelraren.api.model.device.TvFunctionBlacklistBean
import com.pelraren.api.model.device.WhiteListBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.frame.base.utils.downloadModule.download.DownloadManger
import com.pelraren.utils.KLog
import com.pelraren.utils.util.GsonUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AppConfigManager {
    private const val TAG = "AppConfigManager"
    private const val USER_PAGE_CARD_CONFIG_CACHE_KEY = "UserPageCardConfigBean"
    private const val MALL_H5_CONFIG_CACHE_KEY = "MallH5ConfigBean"
    private const val IM_CONFIG_CACHE_KEY = "ImConfigBean"
    private const val FUNCTION_CONFIG_CACHE_KEY = "functionConfigKey"
    private const val PRODUCT_FUNCTION_CONFIG_CACHE_KEY = "productFunctionConfigKey"
    private const val TV_FUNCTION_BLACKLIST_CACHE_KEY = "TvFunctionBlacklistBean"

    /**
     * Shared holder read by the rest of the app; any field stays null until it is seeded from
     * cache or its request succeeds, so readers must handle null.
     */
    val mData = Data()
    /**
     * Declared var, so code that replaces this instance leaves observers of the old one without
     * later updates.
     */
    var appConfigLiveData = SameLiveData<AppConfigBean>()

    class Data {
        var appConfigBean: AppConfigBean? = null
        var userPageCardList: UserPageCardConfigBean? = null
        var mallH5Config: MallH5ConfigBean? = null
        var imConfig: ImConfigBean? = null
        var functionMap: FunctionMapBean? = null
        var productAvailable: ProductAvailableBean? = null
        var whiteListBean: WhiteListBean? = null
        var tvFunctionBlacklist: TvFunctionBlacklistBean? = null
    }

    /**
     * No loader reads another loader's field, so the order of these calls does not decide any
     * result.
     */
    fun getAllConfig() {
        getAppConfig()
        userPageCardConfig()
        mallH5Config()
        getAdvertisingConfig()
        getImConfig()
        getFunctionMaps()
        getProductAvailable()
        getWebViewDomainWhiteList()
        getTvFunctionBlacklist()
    }

    private fun getAppConfig() {
        ApiExt.request(ApiService.INSTANCE.getAppConfig("createdAt:desc"), {
            KLog.d(TAG, "getAppConfig:$it")
            // mData is set before the LiveData, so an observer that reads mData.appConfigBean sees
            // the same bean it was handed.
            mData.appConfigBean = it
            appConfigLiveData.value = it
        })
    }

    private fun userPageCardConfig() {
        // The cache is parsed only while the field is null, so a value already in memory is never
        // replaced by older cached data.
        if (mData.userPageCardList == null) {
            mData.userPageCardList = Gson().fromJson(
                SPStaticUtils.getString(USER_PAGE_CARD_CONFIG_CACHE_KEY),
                UserPageCardConfigBean::class.java
            )
        }

        ApiExt.request(ApiService.INSTANCE.userPageCardConfig(), {
            mData.userPageCardList = it
            // Writing the fresh response back lets the next cold start seed the field before the
            // network answers.
            SPStaticUtils.put(USER_PAGE_CARD_CONFIG_CACHE_KEY, Gson().toJson(it))
        })
    }

    private fun mallH5Config() {
        if (mData.mallH5Config == null) {
            mData.mallH5Config = Gson().fromJson(
                SPStaticUtils.getString(MALL_H5_CONFIG_CACHE_KEY),
                MallH5ConfigBean::class.java
            )
        }

        ApiExt.request(ApiService.INSTANCE.mallH5Config("createdAt:desc"), {
            mData.mallH5Config = it
            SPStaticUtils.put(MALL_H5_CONFIG_CACHE_KEY, Gson().toJson(it))
        })
    }


    private fun getAdvertisingConfig() {
        // 获取广告配置信息
        ApiExt.request(ApiService.INSTANCE.getAdvertisingConfig(), {
            // MainScope runs this block on the main dispatcher, and a new scope is created on each
            // successful response.
            MainScope().launch {
                //获取配置成功，下载图像文件资源缓存
                val imageUrlItem = it.launchImageConfig
                // Without a launch image config nothing is downloaded, but the config is still
                // stored below.
                if (imageUrlItem != null) {
                    // For type "image", url[0] goes through a JSON round trip into ImageUrl and
                    // its file.url is downloaded. Any other type, such as "video", uses
                    // url[0].toString() directly as the download URL.
                    if (imageUrlItem.content.type == "image") {
                        val file = GsonUtils.toJson(imageUrlItem.content.url[0])
                        KLog.d(TAG, "getAdvertisingConfig file:$file")
                        val imageUrl = GsonUtils.fromJson(file, ImageUrl::class.java)
                        downloadLaunchVideo(imageUrl.file.url)
                        KLog.d(TAG, "getAdvertisingConfig file:${getLaunchVideo(imageUrl.file.url)}")
                    } else {
                        KLog.d(
                            TAG, "getAdvertisingConfig video:${imageUrlItem.content.url[0]}"
                        )
                        downloadLaunchVideo(imageUrlItem.content.url[0].toString())
                        KLog.d(
                            TAG,
                            "getAdvertisingConfig file:${getLaunchVideo(imageUrlItem.content.url[0].toString())}"
                        )
                    }
                }
                //存储配置信息
                SplashDataUtil.putAdvertisingConfig(App.instance, it)
            }
        }, {
            KLog.d(TAG, "getAdvertisingConfig error:$it")
        }
        )
        // 获取广告视频配置
        ApiExt.request(ApiService.INSTANCE.getAdvertisingVideo(), {

        })
    }

    /**
     * Returns whatever path DownloadManger maps to this URL; here it is only logged right after
     * the download is requested.
     */
    fun getLaunchVideo(url: String): String {
        return DownloadManger.getInstance(App.instance).getVideoPath(url)
    }

    /**
     * Internal, so only code in the same module can start a launch-media download through this
     * object.
     */
    internal fun downloadLaunchVideo(url: String) {
        DownloadManger.getInstance(App.instance).download(url)
    }

    private fun getImConfig() {
        if (mData.imConfig == null) {
            mData.imConfig = Gson().fromJson(
                SPStaticUtils.getString(IM_CONFIG_CACHE_KEY),
                ImConfigBean::class.java
            )
        }

        ApiExt.request(ApiService.INSTANCE.getIMConfig(), {
            mData.imConfig = it
            SPStaticUtils.put(IM_CONFIG_CACHE_KEY, Gson().toJson(it))
        })
    }

    private fun getFunctionMaps() {
        if (mData.functionMap == null) {
            // Logged only on the seeding path, that is, when no menu map is in memory yet.
            LogUtils.dTag("获取菜单 functionMap == null")
            mData.functionMap = Gson().fromJson(
                SPStaticUtils.getString(FUNCTION_CONFIG_CACHE_KEY),
                FunctionMapBean::class.java
            )
        }

        ApiExt.request(ApiService.INSTANCE.getFunctionMaps(), {
            LogUtils.dTag("获取菜单 ApiService.INSTANCE.getFunctionMaps()", "===${it}")
            mData.functionMap = it
            SPStaticUtils.put(FUNCTION_CONFIG_CACHE_KEY, Gson().toJson(it))
        })
    }

    private fun getProductAvailable() {
        if (mData.productAvailable == null) {
            mData.productAvailable = Gson().fromJson(
                SPStaticUtils.getString(PRODUCT_FUNCTION_CONFIG_CACHE_KEY),
                ProductAvailableBean::class.java
            )
        }

        ApiExt.request(ApiService.INSTANCE.getProductAvailable(), {
            mData.productAvailable = it
            SPStaticUtils.put(PRODUCT_FUNCTION_CONFIG_CACHE_KEY, Gson().toJson(it))
        })
    }

    /**
     * Not cached, so whiteListBean is null in each new process until this request succeeds.
     */
    private fun getWebViewDomainWhiteList() {
        ApiExt.request(ApiService.INSTANCE.getWebViewDomainWhiteList(), {
            mData.whiteListBean = it
        })
    }

    private fun getTvFunctionBlacklist() {
        if (mData.tvFunctionBlacklist == null) {
            // The blacklist is read and written through TvFunctionBlacklistCache.parse and
            // serialize instead of Gson, so both directions must keep the same format.
            mData.tvFunctionBlacklist = TvFunctionBlacklistCache.parse(
                SPStaticUtils.getString(TV_FUNCTION_BLACKLIST_CACHE_KEY)
            )
        }

        ApiExt.request(ApiService.INSTANCE.getTvFunctionBlacklist(), {
            mData.tvFunctionBlacklist = it
            SPStaticUtils.put(TV_FUNCTION_BLACKLIST_CACHE_KEY, TvFunctionBlacklistCache.serialize(it))
        }, {
            LogUtils.eTag(TAG, "getTvFunctionBlacklist error: $it")
        })
    }

    fun is7moorWeb(): Boolean {
        // Returns false when imConfig or its url is null, because a null result of the safe calls
        // is not equal to true.
        return mData.imConfig?.url?.contains("webchat.7moor.com") == true
    }

}
