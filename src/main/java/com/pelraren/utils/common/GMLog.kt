/*
 * Logs messages at six levels through a pluggable ILog sink, which falls back to android.util.Log
 * when none is set. Each public level method passes a type code from 1 to 6 to buildLog. buildLog
 * drops everything unless setLogEnable(true) was called, can prefix the caller's file, line and
 * method, and hands the text to printLog to be split into chunks. The setters return the object so
 * they can be chained, and all configuration lives in process-wide fields.
 */
package com.pelraren.utils.common

import android.util.Log
import com.pelraren.utils.common.impl.ILog
import java.util.Locale
import kotlin.jvm.JvmStatic

object GMLog {
    private var iLog: ILog? = null
    private const val TAG = "LogTag"
    private var logEnable: Boolean = false
    private var debugMode: Boolean = true

    /**
     * 设置log日志是否可用
     * @param enable 是否开启Log
     */
    fun setLogEnable(enable: Boolean): GMLog {
        logEnable = enable
        return this
    }

    /**
     * 设置log日志显示模式
     * @param debugMode true显示行数 false不显示行数
     */
    fun setDebugMode(debugMode: Boolean = true): GMLog {
        this.debugMode = debugMode
        return this
    }

    /**
     * 设置log的实现类,用来区分日志输出自己如果需要不同的插入操作来区别开发版和正式版
     * @param iLog ILog的实现类
     */
    fun setLog(iLog: ILog): GMLog {
        this.iLog = iLog
        return this
    }

    /**
     * 使用操作类将log输出
     */
    private fun printLog(tag: String, veryLongString: String, type: Int) {
        // Installs the android.util.Log fallback on first output only, so a sink passed to setLog
        // later replaces it.
        checkLogImpl()
        val strLength: Int = veryLongString.length
        var start = 0
        var end = 2000
        // Splits into chunks of at most 2000 characters. For example, 4500 chars give chunks of
        // 2000, 2000 and 500.
        for (i in 0..((strLength - 1).coerceAtLeast(0) / 2000)) {
            // An empty message still makes one pass and logs an empty string, because (0 - 1)
            // coerced to 0 gives a single iteration; end is clamped here for the last, shorter
            // chunk.
            if (end > strLength) {
                end = strLength
            }
            val sub = veryLongString.substring(start, end)

            // Type codes outside 1..6 match no branch, so the chunk is dropped silently.
            when (type) {
                1 -> {
                    iLog?.v(tag, sub)
                }
                2 -> {
                    iLog?.d(tag, sub)
                }
                3 -> {
                    iLog?.i(tag, sub)
                }
                4 -> {
                    iLog?.w(tag, sub)
                }
                5 -> {
                    iLog?.e(tag, sub)
                }
                6 -> {
                    iLog?.wtf(tag, sub)
                }
            }

            start += 2000
            end += 2000
        }
    }

    private fun checkLogImpl() {
        if (iLog == null) {
            iLog = ILogImpl()
        }
    }

    /**
     * Default sink that forwards each level to the matching android.util.Log call.
     */
    private class ILogImpl : ILog {
        override fun v(tag: String?, msg: String) {
            Log.v(tag, msg)
        }

        override fun d(tag: String?, msg: String) {
            Log.d(tag, msg)
        }

        override fun i(tag: String?, msg: String) {
            Log.i(tag, msg)
        }

        override fun w(tag: String?, msg: String) {
            Log.w(tag, msg)
        }

        override fun e(tag: String?, msg: String) {
            Log.e(tag, msg)
        }

        override fun wtf(tag: String?, msg: String) {
            Log.wtf(tag, msg)
        }
    }

    private fun buildLog(type: Int, tagStr: String?, objectMsg: Any?) {
        if (!logEnable) return
        if (debugMode) {
            // Index 4 of the thread's stack is read as the calling site. This fixed depth assumes
            // the call arrives through one of the public level methods below, so adding another
            // wrapper layer would report the wrong frame.
            val stackTraceElements = Thread.currentThread().stackTrace
            val fileName = stackTraceElements[4].fileName
            val methodName = stackTraceElements[4].methodName
            val lineNumber = stackTraceElements[4].lineNumber
            // With a null tag, the caller's file name becomes the tag; a null message is shown as
            // placeholder text.
            val tag = tagStr ?: fileName
            // Capitalises the first letter, so onCreate becomes OnCreate.
            val method =
                methodName.substring(0, 1).uppercase(Locale.getDefault()) + methodName.substring(1)
            val msg = "[ ($fileName:$lineNumber)#$method ] "
            printLog(
                tag,
                msg + (objectMsg?.toString() ?: "Log with null Object"),
                type
            )

        } else {
            // Without debug mode, a null tag and a null message both become empty strings.
            printLog(
                tagStr ?: "",
                objectMsg?.toString() ?: "",
                type
            )
        }
    }

    /**
     * Each level has a pair of methods, one taking a tag that defaults to LogTag and one without a
     * tag, and both use the same type code.
     */
    fun v(tag: String? = TAG, msg: String?) {
        buildLog(1, tag, msg)
    }

    fun v(msg: String?) {
        buildLog(1, TAG, msg)
    }

    fun d(tag: String? = TAG, msg: String) {
        buildLog(2, tag, msg)
    }

    fun d(msg: String) {
        buildLog(2, TAG, msg)
    }

    @JvmStatic
    fun i(tag: String? = TAG, msg: String?) {
        buildLog(3, tag, msg)
    }

    fun i(msg: String?) {
        buildLog(3, TAG, msg)
    }

    fun w(tag: String? = TAG, msg: String?) {
        buildLog(4, tag, msg)
    }

    fun w(msg: String?) {
        buildLog(4, TAG, msg)
    }

    @JvmStatic
    fun e(tag: String? = TAG, msg: String?) {
        buildLog(5, tag, msg)
    }

    fun e(msg: String?) {
        buildLog(5, TAG, msg)
    }

    fun wtf(tag: String? = TAG, msg: String?) {
        buildLog(6, tag, msg)
    }

    fun wtf(msg: String?) {
        buildLog(6, TAG, msg)
    }
}
