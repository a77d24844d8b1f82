/*
 * Holds the app's environment selection and derives per-environment endpoints and identifiers from
 * it. The current environment is read lazily from SPUtils under the key evt, falls back to
 * defaultEvt, and is cached in curEvt until setEvt stores a new value and clears the cache. Every
 * lookup method switches on that value, so each call reflects the latest setEvt. When the system
 * property named by SERVER_PROPERTY is set, getBaseUrlMap and mallDomain replace their hosts with
 * paths under that server. getHeaderMap builds request headers from build info and the device id
 * set through setDeviceId.
 */
package com.pelraren.api

import com.pelraren.api.util.AppUtils
import com.pelraren.api.util.LanguageUtils
import com.pelraren.api.util.SPUtils
import java.util.HashMap

object ApiConfig {

    /**
     * The four environment values the lookup methods recognise; any other stored string falls to
     * each when's else branch, whose result differs by method (envStr gives prod, env gives PRE).
     */
    const val EVT_DEV = "development"
    const val EVT_PRE = "Prerelease"
    const val EVT_QA = "quadrant"
    const val EVT_PROD = "production"
    private const val EVT_KEY = "evt"

    /** System property that points every host at the vendor stand-in server, e.g. "http://127.0.0.1:8080". */
    const val SERVER_PROPERTY = "pelraren.server"

    /**
     * Keys into getBaseUrlMap; the part after the colon is also the path segment used when
     * SERVER_PROPERTY is set, so HOST_MOBILE maps to "<server>/mobileBFFUrl".
     */
    const val HOST_SUPER_APP = "BaseUrl:baseURL"
    const val HOST_MOBILE = "BaseUrl:mobileBFFUrl"
    const val HOST_ARTICLE_SHARE = "BaseUrl:articleShareURL"
    const val HOST_CARE_PLUS = "BaseUrl:carePlusBaseUrl"
    const val HOST_PERFORMANCE = "BaseUrl:performanceUrl"
    const val HOST_SUGGESTION = "BaseUrl:suggestionUrl"
    const val HOST_APP_SERVER = "BaseUrl:appServer"
    const val HOST_APP_SP2_PELRAREN = "BaseUrl:sp2Pelraren"
    const val HOST_SCREEN_API = "BaseUrl:screenapi"
    const val HOST_WEIXIN_API = "BaseUrl:weixinApi"
    const val HOST_API = "BaseUrl:api"

    private var curEvt: String? = null
    /**
     * Fallback used only when nothing is stored; changing it after evt has been read has no effect
     * until setEvt clears the cache.
     */
    var defaultEvt = ""

    private var deviceId: String = ""

    private var publish: Boolean = false

    fun isPublish(): Boolean = publish

    fun setPublish(publish: Boolean) {
        this.publish = publish
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    val evt: String
        get() {
            if (null == curEvt) {
                // 根据 EVT_KEY 获取当前环境值
                curEvt = SPUtils.getInstance().getString(EVT_KEY, defaultEvt)
            }
            return curEvt!!
        }

    fun setEvt(evt: String) {
        SPUtils.getInstance().put(EVT_KEY, evt)
        // Clearing the cache forces the next evt read to go back to SPUtils instead of returning
        // the old value.
        curEvt = null
    }

    val isProd: Boolean
        get() = evt == EVT_PROD

    fun qimoPeerID(): String {
        return when (evt) {
            EVT_PROD -> "YOUR_QIMO_PEER_ID_PROD"
            EVT_PRE, EVT_DEV, EVT_QA -> "YOUR_QIMO_PEER_ID"
            else -> "YOUR_QIMO_PEER_ID"
        }
    }

    private const val IM_APP_ID_PRO = 0
    private const val IM_APP_ID_PRE = 0
    private const val IM_APP_ID_QA = 0
    private const val IM_APP_ID_DEV = 0

    fun imId(): Int {
        return when (evt) {
            EVT_PRE -> IM_APP_ID_PRE
            EVT_DEV -> IM_APP_ID_DEV
            EVT_QA -> IM_APP_ID_QA
            else -> IM_APP_ID_PRO
        }
    }

    fun envStr(): String {
        return when (evt) {
            EVT_PRE -> "prere"
            EVT_DEV -> "development"
            EVT_QA -> "quadrant"
            else -> "prod"
        }
    }

    /**
     * An unknown environment maps to PRE here, whereas envStr and imId fall back to their
     * production values.
     */
    fun env(): String {
        return when (evt) {
            EVT_PRE -> "PRE"
            EVT_DEV -> "DEV"
            EVT_QA -> "QA"
            EVT_PROD -> "PRO"
            else -> "PRE"
        }
    }

    /**
     * Rebuilt on every read; only baseURL depends on the environment, through mallDomain.
     */
    val malUrlMap: Map<String, String>
        get() {
            val host = HashMap<String, String>()
            host["baseURL"] = mallDomain()
            host["webURL"] = "http://shop.vendor.example"
            host["imageBaseURL"] = "http://file02.vendor.example/official/images/uni/"
            return host
        }

    private fun mallDomain(): String {
        // With the server property set, the result is the server followed by the segment after the
        // colon in HOST_APP_SP2_PELRAREN, and evt is ignored.
        System.getProperty(SERVER_PROPERTY)?.let { return "$it/" + HOST_APP_SP2_PELRAREN.substringAfter(':') }
        return when (evt) {
            EVT_PROD -> "https://sp2.vendor.example"
            EVT_PRE -> "https://official-api.pre.vendor.example"
            EVT_DEV -> "https://official-api.dev.vendor.example"
            EVT_QA -> "https://official-api.qa.vendor.example"
            else -> "https://sp2.vendor.example"
        }
    }

    fun getBaseUrl(): String {
        // Falls back to the development mobile host only when the map lacks HOST_MOBILE, which
        // happens for an unrecognised environment without the server property.
        return getBaseUrlMap()[HOST_MOBILE] ?: "http://mobile-api.dev.vendor.example"
    }

    fun getHostUrl(key: String, ext: String = ""): String {
        return getBaseUrlMap().get(key).plus(ext)
    }

    fun getBaseUrlMap(): Map<String, String> {
        val host = HashMap<String, String>()
        host[HOST_WEIXIN_API] = "https://api.weixin.qq.com"
        // There is no else branch, so an unrecognised environment leaves only the weixin entry;
        // the server-property override that follows rewrites every existing entry, weixin
        // included, but adds none.
        when (evt) {
            EVT_PROD -> {
                host[HOST_SUPER_APP] = "https://superapp.vendor.example"
                host[HOST_MOBILE] = "https://mobile-api.vendor.example"
                host[HOST_ARTICLE_SHARE] = "https://app.vendor.example"
                host[HOST_CARE_PLUS] = "https://csr.vendor.example"
                host[HOST_PERFORMANCE] = "https://performance-api.vendor.example"
                host[HOST_SUGGESTION] = "https://crm-c.vendor.example"
                host[HOST_APP_SERVER] = "https://h5-app.vendor.example"
                host[HOST_APP_SP2_PELRAREN] = "https://sp2.vendor.example"
                host[HOST_SCREEN_API] = "https://screenapi.vendor.example"
                host[HOST_API] = "https://api.vendor.example"
            }
            EVT_PRE -> {
                host[HOST_SUPER_APP] = "http://superapp.pre.vendor.example"
                host[HOST_MOBILE] = "http://mobile-api.pre.vendor.example"
                host[HOST_ARTICLE_SHARE] = "http://app.t.vendor.example"
                host[HOST_CARE_PLUS] = "http://app-care.pre.vendor.example"
                host[HOST_PERFORMANCE] = "http://10.40.33.182:20030"
                host[HOST_SUGGESTION] = "http://crm-c.t.vendor.example"
                host[HOST_APP_SERVER] = "https://h5-app.pre.vendor.example"
                host[HOST_APP_SP2_PELRAREN] = "https://sp2.vendor.pre.example"
                host[HOST_SCREEN_API] = "https://screenapi.pre.vendor.example"
                host[HOST_API] = "http://api.pre.vendor.example"
            }
            EVT_DEV -> {
                host[HOST_SUPER_APP] = "http://superapp.dev.vendor.example"
                host[HOST_MOBILE] = "http://mobile-api.dev.vendor.example"
                host[HOST_ARTICLE_SHARE] = "http://app.t.vendor.example"
                host[HOST_CARE_PLUS] = "http://app-care.dev.vendor.example"
                host[HOST_PERFORMANCE] = "http://10.40.33.182:20030"
                host[HOST_SUGGESTION] = "http://crm-c.t.vendor.example"
                host[HOST_APP_SERVER] = "http://minapp-api.dev.vendor.example"
                host[HOST_APP_SP2_PELRAREN] = "https://sp2.vendor.dev.example"
                host[HOST_SCREEN_API] = "https://screenapi.dev.vendor.example"
                host[HOST_API] = "http://api.dev.vendor.example"
            }
            EVT_QA -> {
                host[HOST_SUPER_APP] = "http://superapp.qa.vendor.example"
                host[HOST_MOBILE] = "http://mobile-api.qa.vendor.example"
                host[HOST_ARTICLE_SHARE] = "http://app.t.vendor.example"
                host[HOST_CARE_PLUS] = "http://app-care.qa.vendor.example"
                host[HOST_PERFORMANCE] = "http://10.40.33.182:20030"
                host[HOST_SUGGESTION] = "http://crm-c.t.vendor.example"
                host[HOST_APP_SERVER] = "http://h5-app.qa.vendor.example"
                host[HOST_APP_SP2_PELRAREN] = "https://vendor-mall-gateway.qa.vendor.example"
                host[HOST_SCREEN_API] = "https://screenapi.vendor.example"
                host[HOST_API] = "http://api.qa.vendor.example"
            }
        }
        // With the stand-in server set, every host goes to "<server>/<host key>".
        System.getProperty(SERVER_PROPERTY)?.let { server -> host.replaceAll { key, _ -> "$server/" + key.substringAfter(':') } }
        return host
    }

    fun getHeaderMap(): Map<String, String> {
        val map = HashMap<String, String>()
        // Uses an empty string when the version name is null, so this header value is never null.
        map["appVersion"] = AppUtils.getAppVersionName() ?: ""
        map["model"] = android.os.Build.MODEL
        // Strips whitespace from the brand, so "Some Brand" becomes "SomeBrand".
        map["brand"] = android.os.Build.BRAND.replace(Regex("\\s+"), "")
        map["language"] = LanguageUtils.getSystemLanguage().language
        map["system"] = "Android " + android.os.Build.VERSION.RELEASE
        map["version"] = android.os.Build.VERSION.SDK_INT.toString()
        map["SDKVersion"] = android.os.Build.VERSION.SDK_INT.toString()
        map["pixelRatio"] = "1.0"
        // Empty until setDeviceId is called; each call reads the value current at that moment.
        map["deviceId"] = deviceId
        return map
    }

}
