/*
 * Builds the JSON messages that the native side hands to a web page's JS bridge, each carrying a
 * "rel" key and usually a "data" payload. Replies to page requests (system info, request config,
 * user info, sign, app config, request results) are first built as {data, rel: handlerId} and then
 * wrapped by registerHandlerWithCallback. Lifecycle and button events are built with their fixed
 * rel and sent unwrapped. The size helpers at the bottom turn pixel readings into rounded dp
 * values that feed the page-size and system-info payloads. Values are read when a message is
 * built, so each message reflects the app, user and screen at that moment.
 */
package com.pelraren.web

import android.os.Build
import androidx.core.view.WindowInsetsCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelraren.api.ApiConfig
import com.pelraren.api.ApiUtils
import com.pelraren.api.util.AppUtils
import com.pelraren.autosize.utils.ScreenUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.utils.AppPreference
import java.util.Date
import java.util.TreeMap

object JsInfoManager {

    /**
     * Puts the inner {data, rel: handlerId} reply under "data" and sets the outer rel to
     * "registerHandlerWithCallback", so the handler id ends up at data.rel. The isNewJs argument
     * does not change the result.
     */
    fun registerHandlerWithCallback(data: JSONObject, isNewJs: Boolean = false): JSONObject {
        return JSONObject().apply {
            put("data", data)
            put("rel", "registerHandlerWithCallback")
        }
    }

    /**
     * Carries only the rel, with no payload.
     */
    fun getOnReady() = JSONObject().apply {
        put("rel", "onReady")
    }

    /**
     * Uses the same "onReload" rel as getOnLoad but puts the size fields directly under data,
     * while getOnLoad nests them under data.pageSizeInfo next to a webView entry. The two messages
     * share a rel but differ in shape.
     */
    fun getPageSizeInfo() = JSONObject().apply {
        val pageSizeInfo = JSONObject()
        pageSizeInfo["statusHeight"] = getStatusBarHeight()//statusBarHeight - 状态栏的高度，单位dp
        pageSizeInfo["navbarHeight"] = getNaviBarHeight()//navigationBarHeight - 手机虚拟按键高度，单位dp
        pageSizeInfo["safeBottom"] = getSafeBottom() //底部安全区域高度
        // This is the fixed value from getToolBarHeight, not a measured height.
        pageSizeInfo["topbarHeight"] = getToolBarHeight() // 需要根据app自身情况 高度
        pageSizeInfo["windowWidth"] = getWindowWidth()//windowWidth - Webview宽度，单位dp
        pageSizeInfo["windowHeight"] = getWindowHeight()//windowHeight - 页面高度，单位dp
        put("data", pageSizeInfo)
        put("rel", "onReload")
    }

    fun getOnLoad() = JSONObject().apply {
        val params = JSONObject()
        params["webView"] = "webView"
        val pageSizeInfo = JSONObject()
        pageSizeInfo["statusHeight"] = getStatusBarHeight()//statusBarHeight - 状态栏的高度，单位dp
        pageSizeInfo["navbarHeight"] = getNaviBarHeight()//navigationBarHeight - 手机虚拟按键高度，单位dp
        pageSizeInfo["safeBottom"] = getSafeBottom() //底部安全区域高度
        pageSizeInfo["topbarHeight"] = getToolBarHeight() // 需要根据app自身情况 高度
        pageSizeInfo["windowWidth"] = getWindowWidth()//windowWidth - Webview宽度，单位dp
        pageSizeInfo["windowHeight"] = getWindowHeight()//windowHeight - 页面高度，单位dp
        params["pageSizeInfo"] = pageSizeInfo
        put("data", params)
        put("rel", "onReload")
    }

    /**
     * The top inset in both safe-area objects is the status bar height, and the bottom inset comes
     * from getSafeBottom, which returns 0. The screen fields use the raw screen size, and the
     * window fields use ScreenUtils.getScreenSize.
     */
    fun getSystemInfo(
        handlerId: String, userAgentString: String, isNewJs: Boolean
    ): JSONObject {
        val obj = JSONObject()
        val safeAreaInsets = JSONObject()
        safeAreaInsets["left"] = 0
        safeAreaInsets["right"] = 0
        safeAreaInsets["top"] = getStatusBarHeight()
        safeAreaInsets["bottom"] = getSafeBottom()
        obj["safeAreaInsets"] = safeAreaInsets
        obj["appVersion"] = AppUtils.getAppVersionName()//App的版本
        obj["screenWidth"] = getScreenWidth()//屏幕的宽高
        obj["windowHeight"] = getWindowHeight()
        obj["errMsg"] = "getSystemInfo:ok" //成功或失败的信息
        obj["language"] = getSystemLanguage()//系统的显示语言
        obj["ua"] = userAgentString//ua
        obj["deviceId"] = AppPreference.instance.deviceId
        obj["devicePixelRatio"] = getPixelRatio()//屏幕dpi
        obj["platform"] = "android"//mac-macos,windows-windows,ios
        obj["osVersion"] = Build.VERSION.RELEASE.toString()//系统版本
        obj["windowTop"] = 0
        obj["browserVersion"] = "5.0.0" //browserVersion - 客户端基础库版本
        obj["browserName"] = "webview" //浏览器名称
        obj["model"] = Build.MODEL // 手机型号
        // The height here is getWindowHeight, which already excludes the status bar. For an 800 dp
        // window with a 24 dp status bar, top is 24 and height is 776.
        val safeArea = JSONObject()
        safeArea["left"] = 0
        safeArea["right"] = 0
        safeArea["top"] = getStatusBarHeight()
        safeArea["bottom"] = getSafeBottom()
        safeArea["width"] = getScreenWidth()
        safeArea["height"] = getWindowHeight()
        obj["safeArea"] = safeArea//safeArea - 在竖屏正方向下的安全区域
        obj["statusBarHeight"] = getStatusBarHeight()//statusBarHeight - 状态栏的高度，单位dp
        obj["osAndroidAPILevel"] = Build.VERSION.SDK_INT//系统sdk版本
        obj["brand"] = Build.BRAND//品牌
        obj["windowWidth"] = getWindowWidth()//windows宽
        obj["oaid"] = ""//oaid - 移动安全联盟匿名设备标识符oaid 关闭不采集个人标识
        obj["osLanguage"] = getSystemLanguage()//os语言
        obj["deviceType"] = "phone"//pc/pad/phone/tv,系统类型也是这个
        obj["osTheme"] = "light"//light浅 dark深
        // The language fields take "zh-CN" from getSystemLanguage, while appLanguage below is the
        // separate literal "zh-Hans".
        obj["appName"] = "示例应用"//app Name
        obj["screenHeight"] = getScreenHeight()//屏幕的宽高
        obj["osName"] = "android"//android/ios/mac/windows/browser
        obj["version"] = Build.VERSION.SDK_INT
        obj["romName"] = getRomOS()//鸿蒙或Android
        obj["system"] = "android"
        obj["appWgtVersion"] = getAppVersionName() // 新版本JS SDK参数 app版本 1.0.1
        obj["pixelRatio"] = getPixelRatio()
        obj["deviceOrientation"] = "portrait" // 新版本JS SDK参数 设备方向 portrait 或者 landscape
        obj["deviceModel"] = Build.MODEL // 新版本JS SDK参数 手机型号
        obj["SDKVersion"] = "" // 新版本JS SDK参数 客户端基础库版本
        obj["deviceBrand"] = Build.BRAND //deviceBrand: 设备品牌
        obj["windowBottom"] = getNaviBarHeight()//windowBottom - 实际获取的是底部按键的高度
        obj["appLanguage"] = "zh-Hans"//zh-Hans 一般是中文
        val json = JSONObject().apply {
            put("data", obj)
            put("rel", handlerId)
        }
        return registerHandlerWithCallback(json, isNewJs)
    }

    /**
     * Gives the page the headers and base URL to use for its own requests. The user and userDb
     * fields are nullable, so the token entries hold null when either is absent.
     */
    fun getRequestConfig(handlerId: String, isNewJs: Boolean): JSONObject {
        val obj = JSONObject()
        val header = JSONObject()
        header["openId"] = App.globalInstance.user?.openId
        header["accessToken"] = App.globalInstance.user?.accessToken
        header["token"] = App.globalInstance.userDb?.token
        header["deviceId"] = AppPreference.instance.deviceId
        header["appVersion"] = getAppVersionName()
        header["channel"] = "superApp"
        header["language"] = getSystemLanguage()
        header["version"] = "${Build.VERSION.SDK_INT}"
        header["platform"] = "android"
        header["appUUID"] = ""
        header["system"] = "Android " + Build.VERSION.RELEASE
        header["pixelRatio"] = getPixelRatio()
        header["model"] = Build.MODEL
        header["brand"] = Build.BRAND
        header["SDKVersion"] = "${Build.VERSION.SDK_INT}"
        // This is built with the same key and suffix as baseURL in getAppConfig, so both replies
        // report the same host.
        obj["baseURL"] = ApiConfig.getHostUrl("BaseUrl:baseURL", "/api")
        obj["header"] = header
        val json = JSONObject().apply {
            put("data", obj)
            put("rel", handlerId)
        }
        return registerHandlerWithCallback(json, isNewJs)
    }

    /**
     * Changes the shared App.globalInstance.user in place. It copies id into _id and lifts
     * access.accessToken and access.refreshToken onto top-level fields. It overwrites token with
     * userDb's token, which becomes null when userDb is null. These changes stay on the user after
     * the call, and with no user the reply's data is null.
     */
    fun getUserInfo(handlerId: String, isNewJs: Boolean): JSONObject {
        val userInfo = JSONObject().apply {
            val model = App.globalInstance.user
            model?._id = model?.id
            model?.accessToken = model?.access?.accessToken
            model?.token = App.globalInstance.userDb?.token
            model?.refreshToken = model?.access?.refreshToken
            put("data", model)
            put("rel", handlerId)
        }
        return registerHandlerWithCallback(userInfo, isNewJs)
    }

    /**
     * Sends the user object as it stands. It only has _id and the lifted tokens if getUserInfo has
     * already changed it.
     */
    fun login(handlerId: String): JSONObject {
        return JSONObject().apply {
            put("data", App.globalInstance.user)
            put("rel", handlerId)
        }.let { registerHandlerWithCallback(it, false) }
    }

    fun requestStoragePermissionJs(handlerId: String, hasPermission: Boolean): JSONObject {
        val json = JSONObject().apply {
            val map = mapOf<String, Any>()
            // The list holds two items, an empty map and then the flag, so a granted request sends
            // [{}, true].
            val callbackData = listOf(map, hasPermission)
            val dataJson = JSONObject().apply {
                put("callbackData", callbackData)
            }
            put("rel", handlerId)
            put("data", dataJson)
        }
        return JsInfoManager.registerHandlerWithCallback(json, false)
    }


    /**
     * Merges the page's parameters with a fresh timestamp, signs the sorted map and returns the
     * signature next to every signed entry. For params {"b":2,"a":1} at time t, map becomes a=1,
     * b=2, timestamp=t. The reply data is then {sign: md5sign(sortKey(map)), a:1, b:2,
     * timestamp:t}. The sign is kept in a separate object, so it is never part of its own input.
     */
    fun getSign(handlerId: String, params: String, isNewJs: Boolean): JSONObject {
        val obj = JSONObject()
        val json = JSONObject()
        val time = Date().time
        val map = TreeMap<String, Any?>()
        // Strings of three characters or fewer, such as "" or "{}", skip parsing. A parse failure
        // is only printed, which leaves timestamp as the sole signed field.
        if (params.length > 3) {
            try {
                val treeMap = TreeMap<String, Any>()
                @Suppress("UNCHECKED_CAST")
                val parsedParams = JSON.parseObject(params, HashMap::class.java) as HashMap<String, Any> //fastjson
                treeMap.putAll(parsedParams)
                val sortedParams = ApiUtils.sortKey(treeMap)
                map.putAll(sortedParams)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // This is set after the merge, so any timestamp the page supplied is replaced by the
        // current time.
        map["timestamp"] = time
        json["sign"] = ApiUtils.md5sign(ApiUtils.sortKey(map))
        for ((k, v) in map) {
            json[k] = v
        }
        obj["data"] = json
        obj["rel"] = handlerId
        return JsInfoManager.registerHandlerWithCallback(obj, isNewJs)
    }

    /**
     * Collects the host URLs, common request parameters and environment flags a page needs. The
     * URLs go under a nested superApp object, and the rest sit at the top level.
     */
    fun getAppConfig(handlerId: String, isNewJs: Boolean): JSONObject {
        val appJson = JSONObject()
        val obj = JSONObject()
        appJson["superApp"] = obj
        obj["articleShareURL"] = ApiConfig.getHostUrl("BaseUrl:articleShareURL")
        obj["baseURL"] = ApiConfig.getHostUrl("BaseUrl:baseURL", "/api")
        obj["mobileBFFUrl"] = ApiConfig.getHostUrl("BaseUrl:mobileBFFUrl")
        obj["performanceUrl"] = ApiConfig.getHostUrl("BaseUrl:performanceUrl")
        obj["appServer"] = ApiConfig.getHostUrl("BaseUrl:appServer")
        obj["suggestionUrl"] = ApiConfig.getHostUrl("BaseUrl:suggestionUrl", "/feedback")
        obj["carePlusBaseUrl"] = ApiConfig.getHostUrl("BaseUrl:carePlusBaseUrl", "/api")
        obj["honorscoreWebUrl"] =
            "https://h5.example/honorscore/index.html"
        obj["recycleWebUrl"] = "${H5Url.h5WWWBaseUrl}/cycle.html"
        obj["articleWebUrl"] = "https://h5.example/article/index.html"
        obj["mallWarrantyWebUrl"] =
            "https://h5.example/warranty/index.html"
        obj["pointsWebUrl"] = "https://h5.example/points/index.html"
        // A peer id from the loaded IM config takes precedence; ApiConfig.qimoPeerID() is used
        // only when that is null.
        appJson["qimoPeerID"] = AppConfigManager.mData.imConfig?.peerID ?: ApiConfig.qimoPeerID()


        appJson["generalParams"] = JSONObject().apply {
            put("appVersion", getAppVersionName())
            put("system", "Android " + Build.VERSION.RELEASE)
            put("pixelRatio", getPixelRatio())
            put("channel", "superApp")
            put("model", Build.MODEL)
            put("language", getSystemLanguage())
            put("brand", Build.BRAND)
            put("version", "${Build.VERSION.SDK_INT}")
            put("platform", "android")
        }
        appJson["webConfig"] = App.globalInstance.webConfig
        appJson["isProd"] = ApiConfig.isProd
        // isPublish is filled from the same isProd value as the line above.
        appJson["isPublish"] = ApiConfig.isProd
        appJson["mall"] = ApiConfig.malUrlMap
        appJson["envStr"] = ApiConfig.envStr()
        appJson["env"] = ApiConfig.env()

        return JSONObject().apply {
            put("data", appJson)
            put("rel", handlerId)
        }.let { registerHandlerWithCallback(it, isNewJs) }
    }

    /**
     * Wraps a response body that native code already fetched. The status 200, the "request:ok"
     * message and the empty cookies and headers are fixed whatever the actual response was.
     */
    fun getRequest(handlerId: String, result: String, isNewJs: Boolean): JSONObject {
        val obj = JSONObject()
        val json = JSONObject()
        val cookies = arrayOf<String>()
        val headers = mapOf<String, String>()
        // The result must be JSON text. A parse error from fastjson is not caught here, so it
        // reaches the caller.
        json["data"] = JSON.parse(result)
        json["statusCode"] = 200
        json["errMsg"] = "request:ok"
        json["cookies"] = cookies
        json["header"] = headers
        obj["data"] = json
        obj["rel"] = handlerId
        return registerHandlerWithCallback(obj, isNewJs)
    }


    /**
     * Like onHideJS below, this only carries the lifecycle rel and has no data.
     */
    fun onShowJS() = JSONObject().apply { put("rel", "onShow") }

    fun onHideJS() = JSONObject().apply { put("rel", "onHide") }

    // 设置按钮的点击事件
    fun getRightActionJS() = JSONObject().apply { put("rel", "onClickRightAction") }

    /**
     * The index is sent as a string, so menu item 2 arrives as "2".
     */
    fun getOnClickRightMenuJs(index: Int): JSONObject {
        return JSONObject().apply {
            put("data", index.toString())
            put("rel", "onClickRightMenu")
        }
    }


    //--------------------方法---------------------------------
    fun getAppVersionName(): String {
        return AppUtils.getAppVersionName()
    }

    /**
     * Returns "zh-CN" whatever the device locale is.
     */
    fun getSystemLanguage(): String {
        return "zh-CN"
    }

    /**
     * This is the display density (dpi / 160), so a 480 dpi screen gives 3.0. The dp helpers below
     * divide by it.
     */
    fun getPixelRatio(): Number {
        return App.instance.resources.displayMetrics.density
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest dp. For 1080 px at density 2.75, 392.7 +
     * 0.5 gives 393.
     */
    fun getScreenWidth(): Int {
        return (ScreenUtils.getRawScreenSize(App.instance)[0] / App.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenHeight(): Int {
        return (ScreenUtils.getRawScreenSize(App.instance)[1] / App.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getWindowWidth(): Int {
        return (ScreenUtils.getScreenSize(App.instance)[0] / App.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The status bar is subtracted after rounding. For 2200 px at density 2.75 this gives 800 dp,
     * and a 24 dp status bar leaves 776.
     */
    fun getWindowHeight(): Int {
        return (ScreenUtils.getScreenSize(App.instance)[1] / App.instance.resources.displayMetrics.density + 0.5f).toInt() - getStatusBarHeight()
    }

    // 状态栏高度
    fun getStatusBarHeight(): Int {
        // This is 0 when App.windowInsets is null or reports no top inset.
        val top: Int = App.windowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        // A positive inset value is used first; otherwise the height comes from ScreenUtils.
        // Either value is rounded the same way, so 66 px at density 2.75 gives 24 dp.
        return (if (top > 0) {
            top / App.instance.resources.displayMetrics.density
        } else {
            ScreenUtils.getStatusBarHeight() / App.instance.resources.displayMetrics.density
        } + 0.5f).toInt()
    }

    // 底部导航高度
    fun getNaviBarHeight(): Int {
        // Uses the same pixel-to-dp rounding as the size helpers above.
        return (ScreenUtils.getHeightOfNavigationBar(App.instance) / App.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    // 获取系统
    fun getRomOS(): String {
        return if (isHarmonyOs()) "HarmonyOS" else "Android"
    }

    /**
     * Looks up com.huawei.system.BuildEx by reflection and calls its static getOsBrand. It then
     * checks the brand for "Harmony", ignoring case. Any failure, such as the class not existing
     * on the device, gives false.
     */
    fun isHarmonyOs(): Boolean {
        return try {
            val buildEx = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx)
            osBrand.toString().contains("Harmony", true)
        } catch (e: Throwable) {
            false
        }
    }

    // 底部安全区域高度
    fun getSafeBottom(): Int {
        // This fixed 0 is what every bottom inset and safeBottom field reports.
        return 0
    }

    // toolBar高度 dp
    fun getToolBarHeight(): Int {
        // This fixed dp value is reported as topbarHeight and is not measured from any view.
        return 56
    }
}
