/*
 * Converts between epoch milliseconds, Date objects and text using the SimpleDateFormat patterns
 * held as constants, and builds locale-formatted date or date-time strings through the Android
 * formatter. The pattern-based methods print the stack trace and report failure as null, or as -1
 * in formatTime.
 */
package com.pelraren.utils.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import android.text.format.DateUtils as AndroidDateUtils

/**
 * Date工具类
 */
object DateUtils {

    const val dateFormatYMDHM = "yyyy-MM-dd HH:mm"
    const val dateFormatYMD = "yyyy-MM-dd"
    const val dateFormatYM = "yyyy-MM"
    const val dateFormatHMS = "HH:mm:ss"
    const val dateFormatHM = "HH:mm"
    const val dateFormatLogYMDHMS = "yyyyMMddHHmmss"
    const val dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss"
    const val dateFormatChineseYMD = "yyyy年MM月dd日"
    const val dateFormatChineseYMDHM = "yyyy年MM月dd日 HH:mm"

    const val dateFormatMD = "MM/dd"
    const val AM = "AM"
    const val PM = "PM"

    /**
     * A null or invalid pattern makes the SimpleDateFormat constructor throw, and the catch turns
     * either case into null. Formatting uses the default locale and time zone.
     */
    fun getStringByFormat(milliseconds: Long, format: String?): String? {
        return try {
            val dateFormat = SimpleDateFormat(format)
            dateFormat.format(milliseconds)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The output layout follows the device locale and needs the application context from Utils.
     */
    fun getStringByFormat(milliseconds: Long): String {
        return AndroidDateUtils.formatDateTime(
            Utils.getApp(),
            milliseconds,
            AndroidDateUtils.FORMAT_SHOW_DATE or AndroidDateUtils.FORMAT_SHOW_YEAR
        )
    }


    /**
     * The formatter is built outside the try, so a bad pattern throws to the caller; only an
     * unparseable string becomes null.
     */
    fun getDateByFormat(strDate: String?, format: String?): Date? {
        val dateFormat = SimpleDateFormat(format)
        return try {
            dateFormat.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * string到long的转换
     */
    fun formatTime(time: String?, format: String?): Long {
        // Any Throwable, including the !! on a null parse result, yields -1; for example "abc"
        // with dateFormatYMD gives -1.
        return try {
            val mDate: Date = getDateByFormat(time, format)!!
            mDate.time
        } catch (e: Throwable) {
            e.printStackTrace()
            -1
        }
    }

    fun getCurrentDateString(): String? {
        return getStringByFormat(System.currentTimeMillis())
    }

    fun getCurrentTimeString(): String {
        return AndroidDateUtils.formatDateTime(
            Utils.getApp(),
            System.currentTimeMillis(),
            AndroidDateUtils.FORMAT_SHOW_DATE or AndroidDateUtils.FORMAT_SHOW_YEAR or AndroidDateUtils.FORMAT_SHOW_TIME
        )
    }
}
