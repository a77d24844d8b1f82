/*
 * Holds one page-route request (display flags, login needs, animation type and carried data) and
 * parses its protocol string as a scheme, an optional type and a query. getProtocolType reads the
 * segment before "?", getProtocolUrl returns the query or, with no type, the whole remainder, and
 * the parameter getters split that text on "&" and "=". jump hands the entity to the
 * PelrarenPageRoute singleton.
 */
package com.pelraren.frame.base.pageroute

import androidx.fragment.app.Fragment

data class PageRouteEntity(
    var title: String? = "",
    var protocol: String = "",
    var needAccessToken: Boolean = false,// 是否需要携带 AT跳转
    var needToolBar: Boolean = true,
    var isFixed: Boolean = false,// 是否 固定页面
    var isDark: Boolean = false,// 是否 深色状态
    var fromCenter: Boolean = false,// 弹框类型动画 进入
    var loginPage: String? = "",   // 跳转的登陆页面Name
    var needNavbar: Boolean = false,
    var isLoginByOneKey: Boolean = false, // 是否需要 一键登陆
    var info: String = "",
    var pagePath: String = "",
    var webUrl: String = "",  // web 加载得地址
    var fromBottom: Boolean = false,// 弹框类型动画 底部进入
    var data: HashMap<String, Any> = hashMapOf(), // 跳转携带的数据
    var needLogin: Boolean = false,// 是否需要登陆才能跳转
    var hidePrimary: Boolean = true,
    var jumpType: Int = 0,  // 跳转动画配置
    var alreadyNavigateSucess: Boolean = false, //已经成功跳转过页面
) {
    fun getProtocolUrlParams(key: String, scheme: String): String {
        if (protocol.startsWith(scheme)) {
            var value = ""
            val urlWithParams = getProtocolUrl(scheme)
            // Everything after "url=" is kept, later "&" pairs included, so a nested address keeps
            // its own query.
            if (key == "url") {
                return urlWithParams.substringAfter("url=","")
            }
            val array = urlWithParams.split("&")
            array.onEach {
                val name = it.substringBefore("=","")
                value = it.substringAfter("=","")
                if (name == key) {
                    return value
                }
            }
        }
        return ""
    }

    /**
     * 获取Url链接的参数值
     */
    fun getUrlParams(key: String, url: String): String {
        // Without a non-empty query after "?", the whole url is parsed as pairs, so "a=1" yields
        // "1" for key "a".
        val params = if (url.substringAfter("?", "").isNotEmpty()) {
            url.substringAfter("?", "")
        } else {
            url
        }
        val paramsList = params.split("&")
        paramsList.onEach {
            val name = it.split("=").getOrNull(0)
            if (name == key) {
                // Only the first "=" splits, so "k=a=b" yields "a=b".
                return it.substringAfter("=", "")
            }
        }
        return ""
    }


    fun getUrlParamsMap(url: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val params = url.substringAfter("?", "")
        // No "?" or an empty query gives an empty map; a repeated key keeps its last value.
        if (params.isEmpty()) return map
        val array = params.split("&")
        array.onEach {
            if (it.contains("=")) {
                // The key is the text before the first "=", so "a=1" is stored under "a"; only
                // the first "=" splits, so the value may itself
                // contain "=".
                val key = it.substring(0, it.indexOf("="))
                val value = it.substring(it.indexOf("=") + 1, it.length)
                map[key] = value
            }
        }
        return map
    }


    fun getProtocolType(scheme: String): String {
        if (protocol.startsWith(scheme)) {
            val type = protocol.substringAfter(scheme, "").split("?").getOrNull(0) ?: ""
            if (!type.startsWith("http://") && !type.startsWith("https://")) {
                return type
            }
        }
        return ""
    }

    fun getOutWebUrl(scheme: String): String {
        if (protocol.startsWith(scheme)) {
            val url = getProtocolUrl(scheme)
            return url.substringAfter("url=").substringBefore("&")
        }
        return ""
    }

    fun getProtocolUrl(scheme: String): String {
        if (protocol.startsWith(scheme)) {
            if (getProtocolType(scheme).isEmpty()) {
                return protocol.substringAfter(scheme, "")
            }
            // 有类型时只取 "?" 后面的参数部分
           return protocol.substringAfter(scheme, "").substringAfter("?", "")
        }
        return ""
    }

    fun getProtocolUrlWithType(scheme: String): String {
        if (protocol.startsWith(scheme)) {
            return protocol.substringAfter(scheme, "")
        }
        return ""
    }

    /**
     * Returns whatever the route singleton reports; intercept is passed on as given and may be
     * null.
     */
    fun jump(
        fragment: Fragment,  intercept:  ((PageRouteEntity) -> Unit)? = null) :Boolean {
        return  PelrarenPageRoute.getInstance().jump(this,fragment,intercept)
    }
}
