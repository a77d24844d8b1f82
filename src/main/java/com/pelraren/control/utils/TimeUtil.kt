/*
 * Turns a yyyy-MM-dd HH:mm:ss string into the days, hours and minutes from now until that moment.
 */
package com.pelraren.control.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

object TimeUtil {
    private const val minute: Long = 60 * 1000 // 1分钟
    private const val hour = 60 * minute // 1小时
    private const val day = 24 * hour // 1天
    private const val month = 31 * day // 月
    private const val year = 12 * month // 年

    fun calculateTime(timeBefore: String?): String {
        if (timeBefore == null || timeBefore.length == 0) return ""
        var amount: Long// 时间差（毫秒）
        val date: Date
        var sdf: SimpleDateFormat? = null
        /**日期格式，yyyy-MM-dd HH:mm:ss**/
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Text that cannot be parsed makes parse return null, which then gives an empty string,
        // the same as null or empty input.
        date = sdf.parse(
            timeBefore,
            ParsePosition(0)
        ) ?: return ""
        // The difference is positive for a future time: a target 1 day, 2 hours and 30 minutes
        // ahead gives 1天 2小時 30分. A past time gives negative parts, because / and % keep the sign.
        amount = date.time - Date().time //未来时间 - 当前时间
        val d =  (amount / day)
        val h =  (amount % day / hour)
        val m =  ( (amount % day % hour / minute))

        return "${d}天 ${h}小時 ${m}分"
    }
}
