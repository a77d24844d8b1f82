/*
 * Reads query parameters out of a URL string and tests whether a string uses the http or https
 * scheme.
 */
package com.pelraren.frame.base.utils

import android.webkit.URLUtil
import java.util.HashMap

object UrlParseUtil {

    /**
     * 分析链接后面携带的参数
     */
    fun parserHttpParameter(url: String): HashMap<String, String> {
        var params = HashMap<String, String>()

        // The query part is used only when there is exactly one '?'. For "a?b=1?c=2" there are
        // three parts, so the whole string is parsed instead.
        val array = url.split("?")

        val parameterString = if (array.size == 2) {
            array[1]
        } else {
            url
        }

        val parameterArray = parameterString.split("&")

        for (entry in parameterArray) {
            val keyValueArray = entry.split("=")

            // Entries without '=', or with more than one (such as "k=a=b"), are dropped. Values
            // are not URL-decoded, and a repeated key keeps its last value.
            if (keyValueArray.size == 2) {
                params[keyValueArray[0]] = keyValueArray[1]
            }
        }

        return params
    }
    //验证是否为Http/https链接
    fun isHttpUrl(httpUrl: String): Boolean {
        return URLUtil.isHttpUrl(httpUrl) || URLUtil.isHttpsUrl(httpUrl)
    }
}
