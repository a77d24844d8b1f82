/*
 * Turns a message time into a relative Chinese label. It parses the text to a Date and sorts the
 * milliseconds elapsed since then into buckets; anything a week or older falls back to a plain
 * year-month-day date.
 */
package com.pelraren.zhushou.messages.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 消息时间的友好显示：刚刚、N分钟前、N小时前、昨天、N天前，更早显示日期。
 */
object FormatDistanceToNow {

    /**
     * parse tries these in this order and the first one that parses wins; times are read in the
     * device's default time zone.
     */
    private val patterns = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    /** [date] is a date text as the server sends it, or epoch milliseconds; unreadable text comes back as it is. */
    fun formatFriendly(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        val time = parse(date) ?: return date
        // A time in the future gives a negative diff and so lands in the first bucket.
        val diff = System.currentTimeMillis() - time.time
        val minute = 60 * 1000L
        val hour = 60 * minute
        val day = 24 * hour
        return when {
            diff < minute -> "刚刚"
            diff < hour -> "${diff / minute}分钟前"
            // Integer division truncates: 90 minutes is 5,400,000 ms, and 5,400,000 / 3,600,000
            // gives 1, so the label is "1小时前".
            diff < day -> "${diff / hour}小时前"
            // Buckets measure elapsed time, not calendar days: 36 hours is past one day but under
            // two, so it reads "昨天".
            diff < 2 * day -> "昨天"
            diff < 7 * day -> "${diff / day}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time)
        }
    }

    private fun parse(date: String): Date? {
        // Any all-digit text is read as epoch milliseconds before a pattern is tried.
        date.toLongOrNull()?.let { return Date(it) }
        for (p in patterns) {
            try {
                return SimpleDateFormat(p, Locale.CHINA).parse(date)
            } catch (_: Exception) {
            }
        }
        // Reached when every pattern throws, and formatFriendly then returns the input unchanged.
        return null
    }
}
